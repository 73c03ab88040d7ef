package ru.x5.features.tasks.details.bakery.presentation;

public final class R {

    private R() {}

}
