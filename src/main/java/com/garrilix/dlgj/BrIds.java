package com.garrilix.dlgj;

/**
 * Each value must equal the id for that name in InnerBrLookup.
 */
public class BrIds {
  public static final int ALL = 0;

  public static final int VM = 12;

  public static final int CLICK = 2;
}
