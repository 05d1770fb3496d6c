package app.ads;

/**
 * Told when a full-screen ad it waited for has loaded, so the next screen can open.
 */
public interface AdLoadedListener {
    void openNextScreen();
}
