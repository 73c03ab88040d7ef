package ru.x5.mrm.comments;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int addAttachmentIv = 0x7f0a004d;
        public static int addPhotoIv = 0x7f0a004f;
        public static int attachmentsContainer = 0x7f0a0072;
        public static int attachmentsRv = 0x7f0a0073;
        public static int avatarIv = 0x7f0a007f;
        public static int bottomSeparatorView = 0x7f0a009a;
        public static int commentPhotoListRv = 0x7f0a00f7;
        public static int commentPhotoListWarning = 0x7f0a00f8;
        public static int commentTiet = 0x7f0a00fa;
        public static int commentTil = 0x7f0a00fb;
        public static int dateTv = 0x7f0a013a;
        public static int deleteIv = 0x7f0a0145;
        public static int editIv = 0x7f0a0174;
        public static int nameTv = 0x7f0a02b4;
        public static int photoRv = 0x7f0a0323;
        public static int positionTv = 0x7f0a0336;
        public static int sendIv = 0x7f0a03d8;
        public static int textTv = 0x7f0a047d;
    }

    public static final class layout {
        private layout() {
        }

        public static int comment_bottom_sheet = 0x7f0d005a;
        public static int view_task_comment_item = 0x7f0d01a9;
    }
}
