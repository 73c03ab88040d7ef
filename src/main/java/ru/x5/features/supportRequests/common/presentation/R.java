package ru.x5.features.supportRequests.common.presentation;

public final class R {

    private R() {}

}
