/*
 * Data-binding variable ids: 0 stands for all variables, 1 for order.
 */
package jp.symetix.efcmc;

public class BR {
  public static final int _all = 0;

  public static final int order = 1;
}
