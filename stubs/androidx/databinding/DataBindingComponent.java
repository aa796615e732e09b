/*
 * Stand-in for androidx.databinding:databinding-runtime (no registry here serves it): the marker
 * type that generated bindings pass around. All binding adapters of this project are static, so
 * a component carries no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
