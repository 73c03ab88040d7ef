package ru.x5.features.reMain.notifications.presentation;

public final class R {

    private R() {}

}
