package ru.x5.features.tasks.details.top.presentation;

public final class R {

    private R() {}

}
