package com.obnenix.myplant;

/**
 * Variable ids of the layouts, kept by hand (no data binding compiler runs). Sorted by name with
 * _all first; every row layout's variable shares id 2.
 */
public class BR {
  public static final int _all = 0;

  public static final int checked = 1;

  public static final int item = 2;

  public static final int label = 3;

  public static final int viewModel = 4;
}
