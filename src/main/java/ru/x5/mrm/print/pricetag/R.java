package ru.x5.mrm.print.pricetag;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_print_price_tag_x_24 = 0x7f0810ba;
    }
}
