package ru.x5.features.tasks.details.co.presentation;

public final class R {

    private R() {}

}
