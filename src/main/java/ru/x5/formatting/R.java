package ru.x5.formatting;

public final class R {

    private R() {}

}
