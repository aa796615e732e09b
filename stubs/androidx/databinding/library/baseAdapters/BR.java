/*
 * Stand-in for androidx.databinding:databinding-adapters (no registry here serves it): the BR of
 * the library's base adapters.
 */
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
