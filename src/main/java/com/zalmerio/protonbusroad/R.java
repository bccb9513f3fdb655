package com.zalmerio.protonbusroad;

/**
 * Hedef kodlardan referans verilen kaynakların anlaşılabilir şekilde adlandırılmasını sağlarız.
 */
public final class R {
  private R() {}

  public static final class mipmap {
    /** Uygulama simgesi */
    public static int app_icon = 0x7f090000;

    /** Oval uygulama simgesi */
    public static int app_icon_round = 0x7f090001;

    /** Logo arka planı */
    public static int ic_launcher_background = 0x7f090002;

    /** Logo ön planı */
    public static int ic_launcher_foreground = 0x7f090003;

    private mipmap() {}
  }

  public static final class string {
    /** Uygulama adı */
    public static int app_name = 0x7f0b0007;

    private string() {}
  }
}
