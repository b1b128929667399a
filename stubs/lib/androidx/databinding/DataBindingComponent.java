/*
 * Stand-in for the androidx.databinding runtime, which no registry here serves: only the members the app calls.
 */
package androidx.databinding;

/** Holds binding adapters in the real runtime; the app's layouts use none. */
public interface DataBindingComponent {
}
