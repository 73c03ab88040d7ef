package ru.x5.features.tasks.common.presentation;

public final class R {

    private R() {}

}
