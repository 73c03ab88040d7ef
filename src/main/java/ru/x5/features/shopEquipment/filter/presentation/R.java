package ru.x5.features.shopEquipment.filter.presentation;

public final class R {

    private R() {}

}
