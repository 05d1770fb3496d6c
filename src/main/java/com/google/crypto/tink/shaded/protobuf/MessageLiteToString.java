/*
 * Renders a lite protobuf message as indented text by reflection. reflectivePrintWithIndent scans
 * the message class's declared methods, pairs each getter with its setter and has-method, and
 * passes every value worth printing to printField. printField writes one "name: value" line per
 * scalar, expands lists and maps element by element, and recurses into nested messages and map
 * entries two spaces deeper. Both methods append to the caller's StringBuilder, and indent pads
 * from a shared 80-space buffer.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Prints the fields of a lite message as text, found by reflection over its accessor methods.
 */
public abstract class MessageLiteToString {
  /**
   * Filled with spaces by the static block below, so indent can copy slices of it instead of
   * appending one char at a time.
   */
  public static final char[] INDENT_BUFFER = new char[80];

  static {
    Arrays.fill(INDENT_BUFFER, ' ');
  }

  public static void indent(int indent, StringBuilder out) {
    while (indent > 0) {
      // At most 80 chars are copied per pass; for indent 100 the loop writes 80 spaces, then 20. A
      // zero or negative indent appends nothing.
      int blockSize = indent > INDENT_BUFFER.length ? INDENT_BUFFER.length : indent;
      out.append(INDENT_BUFFER, 0, blockSize);
      indent -= blockSize;
    }
  }

  public static void printField(StringBuilder out, int indent, String name, Object field) {
    // A list or map gives one line per element under the same name, so an empty collection prints
    // nothing.
    if (field instanceof List<?>) {
      for (Object item : (List<?>) field) {
        printField(out, indent, name, item);
      }
    } else if (field instanceof Map<?, ?>) {
      for (Map.Entry<?, ?> item : ((Map<?, ?>) field).entrySet()) {
        printField(out, indent, name, item);
      }
    } else {
      out.append('\n');
      indent(indent, out);
      // Example: "FooBar" becomes "foo_bar"; each uppercase letter after the first gets its own
      // underscore, so "HTTPPort" becomes "h_t_t_p_port". Numeric names from unknown fields pass
      // through unchanged. The empty check keeps charAt(0) from failing.
      if (!name.isEmpty()) {
        // Turn the CamelCase accessor name into a snake_case field name.
        StringBuilder camelCaseName = new StringBuilder();
        camelCaseName.append(Character.toLowerCase(name.charAt(0)));
        for (int i = 1; i < name.length(); i++) {
          char ch = name.charAt(i);
          if (Character.isUpperCase(ch)) {
            camelCaseName.append("_");
          }
          camelCaseName.append(Character.toLowerCase(ch));
        }
        name = camelCaseName.toString();
      }
      out.append(name);

      // Strings are encoded as UTF-8 and sent through the same ByteEscaper call as ByteString
      // values, then wrapped in double quotes.
      if (field instanceof String) {
        out.append(": \"").append(textformat.ByteEscaper.escapeBytes(new LiteralByteString(((String) field).getBytes(Internal.UTF_8)))).append('"');
      } else if (field instanceof ByteString) {
        out.append(": \"").append(textformat.ByteEscaper.escapeBytes(((ByteString) field))).append('"');
      } else if (field instanceof GeneratedMessageLite) {
        // A nested message opens a brace on the field's line, prints its own fields two spaces
        // deeper, and closes the brace on a new line at the outer indent.
        out.append(" {");
        reflectivePrintWithIndent(((GeneratedMessageLite) field), out, indent + 2);
        out.append("\n");
        indent(indent, out);
        out.append("}");
      } else if (field instanceof Map.Entry<?, ?>) {
        // A map entry prints like a nested message with fields named key and value; both go
        // through printField again, so a message-valued value is expanded.
        out.append(" {");
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) field;
        printField(out, indent + 2, "key", entry.getKey());
        printField(out, indent + 2, "value", entry.getValue());
        out.append("\n");
        indent(indent, out);
        out.append("}");

      } else {
        out.append(": ").append(field);
      }
    }
  }

  public static void reflectivePrintWithIndent(MessageLite message, StringBuilder out, int indent) {
    // Collect the setters, has-methods and getters declared by the message class.
    Set<String> setters = new HashSet<>();
    Map<String, Method> hasMethods = new HashMap<>();
    // The TreeMap keeps getters sorted by method name, which fixes the printed field order, e.g.
    // getAge before getName.
    Map<String, Method> getMethods = new TreeMap<>();

    for (Method method : message.getClass().getDeclaredMethods()) {
      if (Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3) {
        continue;
      }
      // Setter names are recorded whatever their visibility or parameters, since a field is
      // printed only when "set" plus its name exists.
      if (method.getName().startsWith("set")) {
        setters.add(method.getName());
        continue;
      }
      if (!Modifier.isPublic(method.getModifiers()) || method.getParameterTypes().length != 0) {
        continue;
      }
      if (method.getName().startsWith("has")) {
        hasMethods.put(method.getName(), method);
      } else if (method.getName().startsWith("get")) {
        getMethods.put(method.getName(), method);
      }
    }

    // iterate through the map structure which is sorted by field name
    for (Map.Entry<String, Method> entry : getMethods.entrySet()) {
      Method getMethod = entry.getValue();
      String fieldName = entry.getKey().substring(3);

      // print any other "repeated" fields using the list methods
      if (fieldName.endsWith("List")
          && !fieldName.endsWith("OrBuilderList")
          && !fieldName.equals("List")
          && getMethod != null
          && getMethod.getReturnType().equals(List.class)) {
        // Remap "FooList" to "Foo" so that we can use this as the field name in the printout.
        String listFieldName = fieldName.substring(0, fieldName.length() - 4);
        // Example: getTagsList returning List prints each element as "tags: ..."; names ending in
        // OrBuilderList and a bare getList skip this branch.
        Object list = GeneratedMessageLite.invokeOrDie(message, getMethod);
        printField(out, indent, listFieldName, list);

        continue;
      }

      // if this is a map, the getter returns a Map<?, ?>
      if (fieldName.endsWith("Map")
          && !fieldName.equals("Map")
          && getMethod != null
          && getMethod.getReturnType().equals(Map.class)
          && !getMethod.isAnnotationPresent(Deprecated.class)
          && Modifier.isPublic(getMethod.getModifiers())) {
        // Remap "FooMap" to "Foo" so that we can use this as the field name in the printout.
        String mapFieldName = fieldName.substring(0, fieldName.length() - 3);

        // Example: getFooMap returning Map prints each entry as a "foo { key ... value ... }"
        // block; deprecated, non-public or bare getMap getters skip this branch.
        Object map = GeneratedMessageLite.invokeOrDie(message, getMethod);
        printField(out, indent, mapFieldName, map);

        continue;
      }

      // Try to do an exhaustive scan of the list of methods to determine whether to print the
      // object represented by this method.
      if (!setters.contains("set" + fieldName)
          || (fieldName.endsWith("Bytes") && getMethods.containsKey("get" + fieldName.substring(0, fieldName.length()-5)))) {
        // Skips getters with no matching setter, and the bytes accessor of a string field:
        // getNameBytes is dropped when getName exists, so that field appears once.
        continue;
      }

      Method hasMethod = getMethods.get(entry.getKey());
      Method hasField = hasMethods.get("has" + fieldName);

      if (hasMethod == null) {
        continue;
      }

      Object field = GeneratedMessageLite.invokeOrDie(message, hasMethod);
      boolean print = false;
      // With no has-method, a value prints only when it differs from its zero default: false, 0,
      // an empty string or ByteString, a message's default instance, or enum ordinal 0 stay
      // hidden.
      if (hasField == null) {
        print = true;

        if (field instanceof Boolean) {
          print = (boolean) field;
        } else if (field instanceof Integer) {
          print = (Integer) field != 0;
        } else if (field instanceof Float) {
          // Raw bits make -0.0f print while 0.0f does not, because the sign bit leaves the bits
          // nonzero.
          print = Float.floatToRawIntBits((float) field) != 0;
        } else if (field instanceof Double) {
          print = Double.doubleToRawLongBits((double) field) != 0;
        } else if (field instanceof String) {
          print = !field.equals("");
        } else if (field instanceof ByteString) {
          print = !field.equals(ByteString.EMPTY);
        } else if (field instanceof MessageLite) {
          print = (field != ((MessageLite) field).getDefaultInstanceForType());
        } else if (field instanceof Enum<?>) {
          print = ((Enum<?>) field).ordinal() != 0;
        }
      } else {
        // With a has-method, its boolean result alone decides, so an explicitly set zero value is
        // still printed.
        print = (boolean) GeneratedMessageLite.invokeOrDie(message, hasField);
      }

      if (print) {
        printField(out, indent, fieldName, field);
      }
    }

    // The cast requires message to be a GeneratedMessageLite; any other MessageLite fails here
    // with ClassCastException.
    UnknownFieldSetLite unknown = ((GeneratedMessageLite<?, ?>) message).unknownFields;
    if (unknown != null) {
      // Each unknown field prints under its field number: shifting the tag right by 3 drops the
      // wire type, so tag 26 prints as field 3.
      for (int i = 0; i < unknown.count; i++) {
        printField(
            out, indent, String.valueOf(unknown.tags[i] >>> 3), unknown.objects[i]);
      }
    }
  }

}
