package ru.x5.mrm.actsDisagreement;

public final class R {

    private R() {}

    public static final class id {

        public static int add_act = 2131361873;

        public static int bottomFooter = 2131361945;

        public static int buttonFooter = 2131361958;

        public static int defectListRv = 2131362114;

        public static int footer = 2131362256;

        public static int invoiceListRv = 2131362344;

        public static int invoiceProductListRv = 2131362345;

        public static int itemsRv = 2131362354;

        public static int listRv = 2131362378;

        public static int tabsHeaderTl = 2131362906;

        public static int tabsVp = 2131362908;

        public static int toolbar = 2131362981;

        private id() {}
    }

    public static final class layout {

        public static int activity_act_disagreement_details = 2131558428;

        public static int activity_act_disagreement_details_edit = 2131558429;

        public static int activity_acts_disagreement_section = 2131558430;

        public static int activity_defect_list = 2131558435;

        public static int activity_invoice_product_list = 2131558445;

        public static int bottom_sheet_defect_list = 2131558475;

        public static int bottom_sheet_invoice_list = 2131558476;

        public static int fragment_act_disagreement_list = 2131558516;

        private layout() {}
    }

    public static final class menu {

        public static int create_act_disagreement = 2131689474;

        private menu() {}
    }

}
