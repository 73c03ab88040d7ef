package ru.x5.mrm.sendPhoto.domain;

public final class R {

    private R() {
    }
}
