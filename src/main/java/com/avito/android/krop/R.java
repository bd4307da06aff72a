package com.avito.android.krop;

public final class R {
  private R() {}

  public static final class attr {
    public static final int krop_aspectX = 2130969277;

    public static final int krop_aspectY = 2130969278;

    public static final int krop_offset = 2130969279;

    public static final int krop_overlayColor = 2130969280;

    public static final int krop_shape = 2130969281;

    private attr() {}
  }

  public static final class id {
    public static final int oval = 2131365195;

    public static final int rect = 2131365888;

    private id() {}
  }

  public static final class styleable {
    public static final int KropView_krop_aspectX = 0;

    public static final int KropView_krop_aspectY = 1;

    public static final int KropView_krop_offset = 2;

    public static final int KropView_krop_overlayColor = 3;

    public static final int KropView_krop_shape = 4;

    public static final int[] KropView = {
      2130969277, 2130969278, 2130969279, 2130969280, 2130969281
    };

    private styleable() {}
  }
}
