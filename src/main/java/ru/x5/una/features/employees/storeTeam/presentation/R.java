package ru.x5.una.features.employees.storeTeam.presentation;

public final class R {
  private R() {}

  public static final class string {
    public static int features_employees_store_team__all=0x7f1303a0;
    public static int features_employees_store_team__load_error=0x7f1303a1;
    public static int features_employees_store_team__no_departments_assigned=0x7f1303a2;
    public static int features_employees_store_team__no_employees=0x7f1303a3;
    public static int features_employees_store_team__not_found_employees=0x7f1303a4;
    public static int features_employees_store_team__not_on_shift=0x7f1303a5;
    public static int features_employees_store_team__on_shift=0x7f1303a6;
    public static int features_employees_store_team__retry=0x7f1303a7;
    public static int features_employees_store_team__search_placeholder=0x7f1303a8;
    public static int features_employees_store_team__store_team=0x7f1303a9;

    private string() {}
  }
}
