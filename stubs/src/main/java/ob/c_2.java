// Stand-in for the library holder (obfuscated name) whose B is the action bar an animation
// update listener redraws.
package ob;

public class c_2 {
    public Object B;
}
