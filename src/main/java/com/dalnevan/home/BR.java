package com.dalnevan.home;

/**
 * Binding variable ids of the home layouts, as the data-binding compiler numbers them: 0 is
 * "_all", the others follow the names in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int color = 1;

  public static final int homeLineUpSwipeStyle = 2;

  public static final int item = 3;

  public static final int listener = 4;

  public static final int model = 5;

  public static final int statusBarHeight = 6;

  public static final int style = 7;

  public static final int styleViewModel = 8;

  public static final int viewModel = 9;
}
