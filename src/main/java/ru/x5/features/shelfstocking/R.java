package ru.x5.features.shelfstocking;

public final class R {

    private R() {}

}
