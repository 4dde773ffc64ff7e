package androidx.databinding;

/**
 * The per-app component interface the data-binding compiler writes (the runtime's signatures name
 * it). The app has no binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
