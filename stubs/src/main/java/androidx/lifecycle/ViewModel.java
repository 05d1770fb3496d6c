// Stand-in for androidx.lifecycle's ViewModel: the base class of MainController (no member of it
// is used beyond the no-argument constructor).
package androidx.lifecycle;

public abstract class ViewModel {
}
