package ru.x5.una.features.camera.common.ui;

public final class R {
    private R() {
    }
}
