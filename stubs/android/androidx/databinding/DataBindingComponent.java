// Stand-in for the data-binding runtime (androidx.databinding), which no registry serves: the component marker
// (the app declares no binding adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
