package ru.x5.mrm.inventory.common.ui.local.model

/**
 * Unlike UiLocalInventoryV2Type, this also has AUTO for whole product-group inventories.
 */
enum class UiLocalInventoryType {
    // Операция по подбору товаров
    MANUAL,
    // Инвентаризация по всей товарной группе
    AUTO,
    // Локальная инвентаризация с корзиной из SAP
    SAP,
    // Расписание Regula
    SCHEDULE,
    // Неизвестно
    UNKNOWN,
}
