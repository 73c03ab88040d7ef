package ru.x5.features.reMain.storeSelection.presentation;

public final class R {

    private R() {}

}
