package ru.x5.features.tasks.details.icq.presentation;

public final class R {

    private R() {}

}
