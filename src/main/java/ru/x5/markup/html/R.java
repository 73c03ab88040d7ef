package ru.x5.markup.html;

public final class R {

    private R() {}

}
