package com.garrilix.dlgj;

/**
 * Binding variable ids; each value equals the id for that name in the mapper's InnerBrLookup.
 * all and viewModel are the names some bindings use for _all and vm.
 */
public class BR {
  public static final int _all = 0;
  public static final int all = _all;
  public static final int callback = 1;
  public static final int click = 2;
  public static final int controller = 3;
  public static final int errorDes = 4;
  public static final int errorDescription = 5;
  public static final int index = 6;
  public static final int isOpen = 7;
  public static final int item = 8;
  public static final int resource = 9;
  public static final int type = 10;
  public static final int userRankBean = 11;
  public static final int vm = 12;
  public static final int viewModel = vm;
  public static final int withdrawWay = 13;
}
