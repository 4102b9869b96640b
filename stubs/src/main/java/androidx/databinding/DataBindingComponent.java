// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime, not served):
// the holder of instance binding adapters; the generated classes here use only static adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
