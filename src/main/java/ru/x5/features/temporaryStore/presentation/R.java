package ru.x5.features.temporaryStore.presentation;

public final class R {

    private R() {}

}
