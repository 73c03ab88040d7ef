package ru.x5.features.tasks.details.introductoryTask.presentation;

public final class R {

    private R() {}

}
