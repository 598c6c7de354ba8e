package com.garrilix.dlgj;

/**
 * Each value must equal the id for that name in InnerBrLookup.
 */
public class BrIds {
  public static final int ALL = 0;

  public static final int VM = 12;

  public static final int CLICK = 2;

  public static final int _all = ALL;

  public static final int all = ALL;

  public static final int vm = VM;

  public static final int viewModel = VM;

  public static final int click = CLICK;
}
