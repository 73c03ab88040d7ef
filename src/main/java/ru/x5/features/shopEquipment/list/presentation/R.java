package ru.x5.features.shopEquipment.list.presentation;

public final class R {

    private R() {}

}
