/*
 * Tests helper code in AppHelper and the shaded protobuf MessageLiteToString. The cases are the
 * content-URI trigger worker limit against a real WorkDatabase, reflective printing of a lite
 * message, the null flag of parcelable writes, parent lookup from manifest meta-data, and zigzag
 * decoding. The empty activities Child, Grandchild and Orphan get parent meta-data at run time
 * through register. Msg and Inner are hand-written lite messages whose getters drive the printer.
 * request and chain build WorkSpecRefs with or without a content-URI trigger.
 */
package com.mitania.soulvpn.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import androidx.work.impl.WorkDatabase;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.UnknownFieldSetLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteToString;
import com.mitania.soulvpn.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.support2.AppHelper;
import app.support2.WorkSpecDao;
import work.WorkConfig;
import work.WorkConstraints;
import work.WorkSpec;
import work.WorkSpecRef;
import workflow.WorkChain;

/** The library helpers of AppHelper and MessageLiteToString. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    @Test
    public void contentUriTriggerLimitCountsStoredRowsAndAllowsExactlyTheLimit() throws Exception {
        // A real database under its own file name, closed at the end of the test.
        WorkDatabase db = new WorkDatabase(RuntimeEnvironment.getApplication(), "limit_test.db");
        WorkConfig config = new WorkConfig();
        // A limit of 8: stored plus new trigger workers may reach 8 but not 9.
        config.contentUriTriggerWorkersLimit = 8;
        // Nothing new with triggers: no query, so even the main thread passes.
        AppHelper.checkContentUriTriggerLimit(db, config, chain(false));

        Throwable[] failure = new Throwable[1];
        // The queries run on a separate thread. A lambda cannot rethrow checked exceptions or
        // assign locals, so any failure is kept in the one-element array and rethrown after join.
        Thread worker = new Thread(() -> {
            try {
                WorkSpecDao dao = db.workSpecDao();
                // Six stored workers with a trigger form the count the error message reports.
                for (int i = 0; i < 6; i++) {
                    dao.insertWorkSpec(request(true));
                }
                WorkSpecRef finished = request(true);
                dao.insertWorkSpec(finished);
                // After moving to state 2 this worker drops out of the count, as does the worker
                // without a trigger, which leaves 6.
                dao.setState(finished.id.toString(), 2);
                dao.insertWorkSpec(request(false));

                // Two new trigger workers give 6 + 2 = 8, equal to the limit, so they are
                // accepted.
                AppHelper.checkContentUriTriggerLimit(db, config, chain(true, true, false));
                try {
                    // Three give 6 + 3 = 9, one over, so an IllegalArgumentException is expected.
                    AppHelper.checkContentUriTriggerLimit(db, config, chain(true, true, true));
                    fail("9 of 8 accepted");
                } catch (IllegalArgumentException e) {
                    assertTrue(e.getMessage(), e.getMessage().contains(
                            "limit: 8;\nalready enqueued count: 6;\ncurrent enqueue operation count: 3."));
                }
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        db.close();
        // The worker's failure is rethrown on the test thread so JUnit reports it.
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    @Test
    public void liteMessagePrintsSetFieldsSnakeCaseWithNestedIndent() {
        Inner inner = new Inner();
        inner.setCount(2);
        Msg msg = new Msg();
        msg.setServerName("vpn \"one\"");
        msg.setPortNumber(443);
        msg.setInnerItem(inner);
        msg.tags.addAll(Arrays.asList("a", "b"));
        // The tag 9 << 3 means field 9 with wire type 0 (varint), holding 7, so it prints as "9:
        // 7".
        msg.unknownFields = new UnknownFieldSetLite(1, new int[]{9 << 3}, new Object[]{7L});

        StringBuilder out = new StringBuilder();
        MessageLiteToString.reflectivePrintWithIndent(msg, out, 0);
        // Fields print sorted by name and converted from getter camelCase to snake_case. The
        // nested message is in braces indented two spaces, quotes in strings are escaped, and
        // getTagList gives one "tag" line per element. The unset boolean is omitted, unknown
        // fields come last, and each line starts with a newline.
        assertEquals("\ninner_item {\n  count: 2\n}\nport_number: 443\nserver_name: \"vpn \\\"one\\\"\"\ntag: \"a\"\ntag: \"b\"\n9: 7",
                out.toString());

        // Defaults (0, false, "", the default nested instance) are left out.
        Msg empty = new Msg();
        // The default instance of Inner counts as unset, so even the nested field prints nothing.
        empty.setInnerItem((Inner) new Inner().getDefaultInstanceForType());
        StringBuilder none = new StringBuilder();
        MessageLiteToString.reflectivePrintWithIndent(empty, none, 0);
        assertEquals("", none.toString());
    }

    @Test
    public void parcelFlagRoundTripsObjectAndNull() {
        Parcel parcel = Parcel.obtain();
        // Non-null writes a flag followed by the object; null writes only the flag.
        AppHelper.writeParcelable(parcel, new Intent("soulvpn.TEST").putExtra("n", 5), 0);
        AppHelper.writeParcelable(parcel, null, 0);
        // A sentinel after the two values checks that each read consumes exactly what was written.
        parcel.writeInt(42);
        // Rewinds so the reads start at the first flag.
        parcel.setDataPosition(0);

        Intent read = (Intent) AppHelper.readParcelable(parcel, Intent.CREATOR);
        assertEquals("soulvpn.TEST", read.getAction());
        assertEquals(5, read.getIntExtra("n", 0));
        assertNull(AppHelper.readParcelable(parcel, Intent.CREATOR));
        assertEquals(42, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void parentIntentComesFromMetaData() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // A parent starting with "." is resolved against the package. Grandchild names Child in
        // full, and Orphan names a class that is not registered.
        register(Child.class, ".activities.MainActivity");
        register(Grandchild.class, Child.class.getName());
        register(Orphan.class, ".NoSuchActivity");

        assertEquals(MainActivity.class.getName(), AppHelper.getParentActivityName(RuntimeEnvironment.getApplication(), new ComponentName(pkg, Child.class.getName())));
        // MainActivity has no parent meta-data, so the lookup gives null.
        assertNull(AppHelper.getParentActivityName(RuntimeEnvironment.getApplication(), new ComponentName(pkg, MainActivity.class.getName())));

        // A parent without a parent of its own is opened as the main entry.
        Intent up = AppHelper.getNavigationIntent(Robolectric.buildActivity(Child.class).get());
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, up.getAction());
        assertTrue(up.hasCategory(Intent.CATEGORY_LAUNCHER));

        // Child has a parent of its own, so the intent to it carries no action.
        Intent toChild = AppHelper.getNavigationIntent(Robolectric.buildActivity(Grandchild.class).get());
        assertEquals(Child.class.getName(), toChild.getComponent().getClassName());
        assertNull(toChild.getAction());

        // A parent name that resolves to no activity yields no navigation intent.
        assertNull(AppHelper.getNavigationIntent(Robolectric.buildActivity(Orphan.class).get()));
    }

    @Test
    public void zigZagDecodes() {
        // Decoding is (n >>> 1) ^ -(n & 1). For example, 3 gives 1 ^ -1 = -2, 0xFFFFFFFE gives
        // Integer.MAX_VALUE and 0xFFFFFFFF gives Integer.MIN_VALUE.
        int[] ints = {0, 1, 2, 3, 4, 0xFFFFFFFE, 0xFFFFFFFF};
        int[] intValues = {0, -1, 1, -2, 2, Integer.MAX_VALUE, Integer.MIN_VALUE};
        for (int i = 0; i < ints.length; i++) {
            assertEquals(intValues[i], AppHelper.decodeZigZagInt(ints[i]));
        }
        // For example, 5 gives 2 ^ -1 = -3. 0xFFFFFFFEL gives 0x7FFFFFFF, while -2L and -1L, all
        // ones in 64 bits except the last, give Long.MAX_VALUE and Long.MIN_VALUE.
        long[] longs = {0L, 1L, 2L, 5L, 0xFFFFFFFEL, -2L, -1L};
        long[] longValues = {0L, -1L, 1L, -3L, Integer.MAX_VALUE, Long.MAX_VALUE, Long.MIN_VALUE};
        for (int i = 0; i < longs.length; i++) {
            assertEquals(longValues[i], AppHelper.decodeZigZagLong(longs[i]));
        }
    }

    /**
     * Adds or replaces the activity's entry in the shadow package manager, with its parent under
     * the android.support.PARENT_ACTIVITY meta-data key.
     */
    private static void register(Class<? extends Activity> type, String parent) {
        ActivityInfo info = new ActivityInfo();
        info.name = type.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.metaData = new Bundle();
        info.metaData.putString("android.support.PARENT_ACTIVITY", parent);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
    }

    /**
     * One content URI trigger when triggers is true, else an empty set; each call gets a new
     * random id.
     */
    private static WorkSpecRef request(boolean triggers) {
        WorkConstraints constraints = new WorkConstraints(triggers
                ? Collections.singleton(Uri.parse("content://media/external/images"))
                : Collections.emptySet());
        return new WorkSpecRef(UUID.randomUUID(), new WorkSpec("test.Worker", 900_000L, constraints));
    }

    /**
     * Builds one request per flag, in order, so chain(true, true, false) holds two trigger
     * workers.
     */
    private static WorkChain chain(boolean... triggers) {
        List<WorkSpecRef> work = new ArrayList<>();
        for (boolean t : triggers) {
            work.add(request(t));
        }
        return new WorkChain(work);
    }

    /**
     * Empty activities: only their class names and registered meta-data matter.
     */
    public static class Child extends Activity {
    }

    public static class Grandchild extends Activity {
    }

    public static class Orphan extends Activity {
    }

    /** A small lite message: getters with setters print, getTagList prints one line per element. */
    public static final class Msg extends GeneratedMessageLite<Msg, Object> {
        /**
         * Starts as "" so an unset name counts as the default and is left out of the printout.
         */
        private String serverName = "";
        private int portNumber;
        /**
         * Never set in the tests, so it stays false and is omitted.
         */
        private boolean enabled;
        private Inner innerItem;
        final List<String> tags = new ArrayList<>();

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String value) {
            serverName = value;
        }

        public int getPortNumber() {
            return portNumber;
        }

        public void setPortNumber(int value) {
            portNumber = value;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(boolean value) {
            enabled = value;
        }

        public Inner getInnerItem() {
            return innerItem;
        }

        public void setInnerItem(Inner value) {
            innerItem = value;
        }

        /**
         * The raw List return type and the "List" suffix make the printer treat this as the
         * repeated field "tag".
         */
        public List getTagList() {
            return tags;
        }
    }

    /**
     * A nested message with one int, printed inside braces when set to a non-default value.
     */
    public static final class Inner extends GeneratedMessageLite<Inner, Object> {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int value) {
            count = value;
        }
    }
}
