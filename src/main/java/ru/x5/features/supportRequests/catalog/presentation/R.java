package ru.x5.features.supportRequests.catalog.presentation;

public final class R {

    private R() {}

}
