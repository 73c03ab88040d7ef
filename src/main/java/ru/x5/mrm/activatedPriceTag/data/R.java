package ru.x5.mrm.activatedPriceTag.data;

public final class R {

    private R() {}

}
