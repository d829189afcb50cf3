// Stand-in for the data-binding runtime's DataBindingComponent (runtime not served): the component handed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
