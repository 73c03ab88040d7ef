package ru.x5.features.tasks.details.oldPrice.presentation;

public final class R {

    private R() {}

}
