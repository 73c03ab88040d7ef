package ru.x5.features.reMain.quickActions.presentation;

public final class R {

    private R() {}

}
