package ru.x5.features.tasks.details.priceCheck.presentation;

public final class R {

    private R() {}

}
