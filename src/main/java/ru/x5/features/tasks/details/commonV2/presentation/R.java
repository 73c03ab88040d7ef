package ru.x5.features.tasks.details.commonV2.presentation;

public final class R {

    private R() {}

}
