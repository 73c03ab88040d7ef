package ru.x5.features.shopEquipment.detail.presentation;

public final class R {

    private R() {}

}
