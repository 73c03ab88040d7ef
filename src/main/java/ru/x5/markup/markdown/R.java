package ru.x5.markup.markdown;

public final class R {

    private R() {}

}
