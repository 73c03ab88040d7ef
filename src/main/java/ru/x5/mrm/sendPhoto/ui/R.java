package ru.x5.mrm.sendPhoto.ui;

public final class R {

    private R() {
    }
}
