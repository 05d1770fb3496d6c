// Stand-in for the analytics connector's filtered-listener holder: A = the event names to forward,
// B = the listener (an app.support2.l_2) they go to.
package j;

import java.util.Set;

import app.support2.l_2;

public final class g_2 {
    public Set<String> A;
    public l_2 B;
}
