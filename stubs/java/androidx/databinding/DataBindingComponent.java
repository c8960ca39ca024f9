// Stand-in for androidx.databinding:databinding-runtime (no registry serves it):
// the component interface that generated bindings pass around. This app defines no components.
package androidx.databinding;

public interface DataBindingComponent {
}
