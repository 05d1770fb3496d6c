// Stand-in for FirebaseApp: the default app instance, made on first use, whose component runtime hands out
// the remote config component.
package services;

public final class ServiceApp {
    private static ServiceApp instance;

    public final ComponentRuntime componentRuntime = new ComponentRuntime();
    private boolean deleted;

    private ServiceApp() {
    }

    public static synchronized ServiceApp getInstance() {
        if (instance == null) {
            instance = new ServiceApp();
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
