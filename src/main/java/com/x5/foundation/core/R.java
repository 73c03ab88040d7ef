package com.x5.foundation.core;

/**
 * Resource ids of the foundation core library that the Una components read; the ids are pinned in
 * res/values/public.xml.
 */
public final class R {

  private R() {}

  public static final class string {

    private string() {}

    public static int una_empty_state_title = 2131957537;

    public static int una_empty_state_description = 2131957538;

    public static int una_empty_state_button_text = 2131957539;

    public static int una_empty_state_additional_text = 2131957540;
  }
}
