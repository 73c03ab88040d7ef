package ru.x5.features.tasks.details.common.presentation;

public final class R {

    private R() {}

}
