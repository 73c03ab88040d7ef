package ru.x5.markup.base;

public final class R {

    private R() {}

}
