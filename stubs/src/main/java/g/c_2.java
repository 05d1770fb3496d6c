// Stand-in for the analytics connector's listener holder: B = the listener (an app.support2.l_2) that every
// forwarded event goes to.
package g;

import app.support2.l_2;

public final class c_2 {
    public l_2 B;
}
