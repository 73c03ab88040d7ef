package ru.x5.features.tasks.details.local.presentation;

public final class R {

    private R() {}

}
