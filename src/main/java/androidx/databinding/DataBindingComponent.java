package androidx.databinding;

/**
 * The app's binding component. It has no getters: every binding adapter the layouts use is static.
 */
public interface DataBindingComponent {
}
