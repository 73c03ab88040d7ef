package ru.x5.mrm.activatedPriceTag.domain;

public final class R {

    private R() {}

}
