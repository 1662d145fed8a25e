package androidx.databinding;

/**
 * Generated per app by the data-binding compiler, which this build does not run. The app has no
 * instance binding adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
