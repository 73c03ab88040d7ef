package ru.x5.mrm.inventory.common.ui.local.model

/**
 * Same names as UiLocalInventoryType except AUTO, but a separate enum.
 */
enum class UiLocalInventoryV2Type {
    // Ручной набор товаров
    MANUAL,
    // Автоматическое задание Regula
    SCHEDULE,
    // Задания из SAP
    SAP,
    // Неизвестно
    UNKNOWN,
}
