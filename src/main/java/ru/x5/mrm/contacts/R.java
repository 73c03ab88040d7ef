package ru.x5.mrm.contacts;

public final class R {
  private R() {}

  public static final class dimen {
    public static int contacts_top_separator_top_margin = 0x7f0700af;

    private dimen() {}
  }

  public static final class id {
    public static int contactsRv = 0x7f0a0107;

    public static int mainContainer = 0x7f0a0257;

    public static int toolbar = 0x7f0a04a5;

    private id() {}
  }

  public static final class layout {
    public static int activity_contacts = 0x7f0d0021;

    private layout() {}
  }
}
