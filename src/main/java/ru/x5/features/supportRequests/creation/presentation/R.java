package ru.x5.features.supportRequests.creation.presentation;

public final class R {

    private R() {}

}
