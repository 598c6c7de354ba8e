package androidx.databinding;

/**
 * The component every binding receives. The data-binding compiler normally generates it in the app;
 * this app has no binding adapters of its own, so it declares nothing.
 */
public interface DataBindingComponent {
}
