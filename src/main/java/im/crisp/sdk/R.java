package im.crisp.sdk;

/**
 * Useful resources declaration
 *
 */
public final class R {

  public static final class anim {

    public static final int slide_up_dialog = 2130771985;
    public static final int slide_down_dialog = 2130771983;
  }


  public static final class attr {

    @SuppressWarnings("unused") // Useful resource attribute
    public static final int primary_color = 2130903373;
  }


  public static final class color {

    public static final int crisp_white = 2131034172;
  }


  public static final class id {

    public static final int crisp_view_webview = 2131230799;
  }


  public static final class layout {

    public static final int crisp_view = 2131361824;
  }


  public static final class styleable {

    @SuppressWarnings("unused")
    public static final int Crisp[] = { 2130903373 };
    public static final int Crisp_primary_color = 0;
  }
}
