package ru.x5.features.profile.presentation;

public final class R {

    private R() {}

}
