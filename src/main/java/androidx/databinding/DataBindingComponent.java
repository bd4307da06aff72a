package androidx.databinding;

/**
 * The component the DataBinding compiler generates in the application module. Every binding
 * adapter of the app is static (ui/base/databinding/DataBindingAdapters), so it has no members.
 */
public interface DataBindingComponent {
}
