package ru.x5.features.tasks.details.ict.presentation;

public final class R {

    private R() {}

}
