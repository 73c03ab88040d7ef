package ru.x5.features.supportRequests.supportViews.presentation;

public final class R {

    private R() {}

}
