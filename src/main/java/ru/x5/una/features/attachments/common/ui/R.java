package ru.x5.una.features.attachments.common.ui;

public final class R {

    public static final class string {
        public static int features_attachments_common__file = 2131952516;
        public static int features_attachments_common__file_has_not_been_added = 2131952517;
        public static int features_attachments_common__max_file_size_no_more_than_20_mb = 2131952518;
        public static int features_attachments_common__photo = 2131952519;

        private string() {
        }
    }

    private R() {
    }
}
