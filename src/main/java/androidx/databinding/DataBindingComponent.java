// Stands for the data-binding compiler's output: the component interface (no binding adapters here, so no getters).
package androidx.databinding;

/**
 * Empty, as no binding adapters need it; bindings also accept null here.
 */
public interface DataBindingComponent {
}
