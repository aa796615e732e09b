/*
 * Numbers the three bindable names that DataBinderMapperImpl maps back to strings.
 */
package com.dalnevan.appPattern;

public class BR {
  public static final int _all = 0;

  public static final int style = 1;

  public static final int viewModel = 2;
}
