package com.dalnevan.map;

/** Binding variable ids of the map package, as the data binding compiler numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int artist = 1;

  public static final int event = 2;

  public static final int listener = 3;

  public static final int style = 4;

  public static final int viewModel = 5;
}
