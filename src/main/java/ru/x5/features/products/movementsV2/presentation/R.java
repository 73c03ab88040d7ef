package ru.x5.features.products.movementsV2.presentation;

public final class R {

    private R() {}

}
