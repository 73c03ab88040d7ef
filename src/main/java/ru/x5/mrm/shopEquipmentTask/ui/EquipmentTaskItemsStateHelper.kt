package ru.x5.mrm.shopEquipmentTask.ui

private const val CHECK_DTO_TEXT = "проверка дто"
private const val LAYOUT_DTO_TEXT = "выкладка дто"
