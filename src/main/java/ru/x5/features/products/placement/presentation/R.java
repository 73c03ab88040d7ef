package ru.x5.features.products.placement.presentation;

public final class R {

    private R() {}

}
