package ru.x5.mrm.sendPhoto.data;

public final class R {

    private R() {
    }
}
