package ru.x5.healthMetrics.presentation;

public final class R {

    private R() {}

}
