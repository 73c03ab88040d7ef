package ru.x5.mrm.activatedPriceTag.ui;

public final class R {

    private R() {}

}
