package androidx.databinding;

/**
 * The component the bindings receive; generated empty when the app's binding adapters are all
 * static, as here.
 */
public interface DataBindingComponent {
}
