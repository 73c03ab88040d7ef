package ru.x5.features.supportRequests.details.presentation;

public final class R {

    private R() {}

}
