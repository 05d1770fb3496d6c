package items;

import app.support.BaseActivity;

/**
 * Work posted to a screen through BaseActivity.postToBinding; it runs on the main thread once the
 * screen's views are laid out, with the screen it was posted to.
 */
public interface PostedItem {
    void run(BaseActivity activity);
}
