// Stand-in for WorkManager's Constraints: the content URIs whose changes trigger a work.
package work;

import android.net.Uri;

import java.util.Set;

public final class WorkConstraints {
    public final Set<Uri> contentUriTriggers;

    public WorkConstraints(Set<Uri> contentUriTriggers) {
        this.contentUriTriggers = contentUriTriggers;
    }

    public boolean hasContentUriTriggers() {
        return !contentUriTriggers.isEmpty();
    }
}
