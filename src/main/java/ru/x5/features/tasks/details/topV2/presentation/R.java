package ru.x5.features.tasks.details.topV2.presentation;

public final class R {

    private R() {}

}
