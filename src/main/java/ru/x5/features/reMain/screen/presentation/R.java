package ru.x5.features.reMain.screen.presentation;

public final class R {

    private R() {}

}
