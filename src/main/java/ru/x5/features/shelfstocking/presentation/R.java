package ru.x5.features.shelfstocking.presentation;

public final class R {

    private R() {}

}
