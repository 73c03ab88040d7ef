package ru.x5.una.features.attachments.common.data;

public final class R {
    private R() {
    }
}
