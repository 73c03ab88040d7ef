package ru.x5.features.splash.presentation;

public final class R {

    private R() {}

}
