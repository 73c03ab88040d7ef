package ru.x5.mrm.employeeBinding;

public final class R {
  private R() {
  }

  public static final class id {
    public static int checkbox = 0x7f0a00ce;

    public static int employeesRv = 0x7f0a0184;

    public static int footerView = 0x7f0a01d3;

    public static int include = 0x7f0a0213;

    public static int mainContainer = 0x7f0a0257;

    public static int toolbar = 0x7f0a04a5;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_employee_binding = 0x7f0d0026;

    public static int view_check_employee_item = 0x7f0d0109;

    public static int view_check_employee_with_departments_item = 0x7f0d010a;

    private layout() {
    }
  }
}
