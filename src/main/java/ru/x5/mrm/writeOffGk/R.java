package ru.x5.mrm.writeOffGk;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }

    public static final class string {
        public static int sorting_by = 0x7f1316ed;
    }
}
