package ru.x5.features.supportRequests.comments.presentation;

public final class R {

    private R() {}

}
