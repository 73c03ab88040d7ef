package ru.x5.features.supportRequests.root;

public final class R {

    private R() {}

}
