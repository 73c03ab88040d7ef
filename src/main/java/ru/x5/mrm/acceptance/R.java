package ru.x5.mrm.acceptance;

public final class R {

    private R() {}

}
