package ru.x5.mrm.task.regularTasks;

public final class R
{
    private R()
    {
    }

    public static final class id {
    private id() {
    }

    public static int footerView = 2131362259;// 0x7f0a01d3
    public static int headerView = 2131362289;// 0x7f0a01f1
    public static int itemsRv = 2131362354;// 0x7f0a0232
    public static int mainContainer = 2131362391;// 0x7f0a0257
    public static int openCommentBtn = 2131362540;// 0x7f0a02ec
    public static int toolbar = 2131362981;// 0x7f0a04a5

    }

    public static final class layout {
    private layout() {
    }

        public static int activity_regular_task = 2131558461;// 0x7f0d003d

    }

    public static final class dimen {
    private dimen() {
    }

    public static int comments_title_margin_top = 2131165346;// 0x7f0700a2
    public static int definition_bottom_separator_margin = 2131165394;// 0x7f0700d2
    public static int no_comments_bottom_margin = 2131166454;// 0x7f0704f6

    }
}
