package androidx.databinding;

/**
 * Written by hand in place of the data binding compiler's output: this app declares no binding
 * adapters that need a component, so it is empty.
 */
public interface DataBindingComponent {
}
