package ru.x5.features.schedule.presentation;

public final class R {

    private R() {}

}
