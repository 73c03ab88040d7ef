package ru.x5.features.reMain.header.presentation;

public final class R {

    private R() {}

}
