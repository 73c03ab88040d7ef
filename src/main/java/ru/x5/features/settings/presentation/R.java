package ru.x5.features.settings.presentation;

public final class R {

    private R() {}

}
