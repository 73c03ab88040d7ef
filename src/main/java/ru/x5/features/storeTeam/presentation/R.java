package ru.x5.features.storeTeam.presentation;

public final class R {

    private R() {}

}
