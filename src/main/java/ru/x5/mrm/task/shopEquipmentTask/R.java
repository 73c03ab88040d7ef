package ru.x5.mrm.task.shopEquipmentTask;

public final class R
{
    private R()
    {
    }

    public static final class id {
    private id() {
    }

    public static int categoryNameTv = 2131361976;// 0x7f0a00b8
    public static int closeIv = 2131362029;// 0x7f0a00ed
    public static int endDateTitleTv = 2131362190;// 0x7f0a018e
    public static int endDateTv = 2131362191;// 0x7f0a018f
    public static int footerView = 2131362259;// 0x7f0a01d3
    public static int headerView = 2131362289;// 0x7f0a01f1
    public static int info_item = 2131362329;// 0x7f0a0219
    public static int itemsRv = 2131362354;// 0x7f0a0232
    public static int nameTv = 2131362484;// 0x7f0a02b4
    public static int postActionTitleTv = 2131362619;// 0x7f0a033b
    public static int postActionValueTv = 2131362620;// 0x7f0a033c
    public static int startDateTitleTv = 2131362862;// 0x7f0a042e
    public static int startDateTv = 2131362863;// 0x7f0a042f
    public static int toolbar = 2131362981;// 0x7f0a04a5
    public static int typeTitleTv = 2131363011;// 0x7f0a04c3
    public static int typeTv = 2131363012;// 0x7f0a04c4

    }

    public static final class layout {
    private layout() {
    }

    public static int activity_equipment_task = 2131558443;// 0x7f0d002b
    public static int fragment_equipment_detail_bottom_sheet = 2131558533;// 0x7f0d0085

    }

    public static final class menu {
    private menu() {
    }

    public static int task_info_menu = 2131689488;// 0x7f0f0010

    }
}
