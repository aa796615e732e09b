/*
 * Gives each bindable variable name a fixed int id. The bindings' setVariable compares the id it
 * receives against these, and onFieldChange accepts a LiveData change only when the id is _all
 * (0).
 */
package com.dalnevan.timetable;

public class BR {
  public static final int _all = 0;

  public static final int artistText = 1;

  public static final int fesLogo = 2;

  public static final int isEnablePriorityArea = 3;

  public static final int isShowEndTime = 4;

  public static final int item = 5;

  public static final int lotteryStatusTextColor = 6;

  public static final int lotteryStatusTextSize = 7;

  public static final int lotteryTimeTextSize = 8;

  public static final int scale = 9;

  public static final int style = 10;

  public static final int styleSwipeHeader = 11;

  public static final int swipeStyle = 12;

  public static final int textColor = 13;

  public static final int viewModel = 14;
}
