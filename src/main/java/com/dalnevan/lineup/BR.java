package com.dalnevan.lineup;

/** Binding variable ids of the lineup package, as the data binding compiler numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int style = 1;

  public static final int viewModel = 2;
}
