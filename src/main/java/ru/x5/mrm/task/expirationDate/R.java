package ru.x5.mrm.task.expirationDate;

public final class R {
  private R() {
  }

  public static final class id {
    public static int addStack = 2131361872;

    public static int footerView = 2131362259;

    public static int itemsRv = 2131362354;

    public static int mainContainer = 2131362391;

    public static int toolbar = 2131362981;

    private id() {
    }
  }

  public static final class layout {
    public static int expiration_date_activity = 2131558514;

    public static int expiration_date_stacks_activity = 2131558515;

    private layout() {
    }
  }
}
