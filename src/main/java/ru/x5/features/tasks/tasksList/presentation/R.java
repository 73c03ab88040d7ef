package ru.x5.features.tasks.tasksList.presentation;

public final class R {

    private R() {}

}
