package ru.x5.mrm.inventory.local.v2.domain.model

/**
 * Ordinals follow declaration order, so inserting a value shifts later ones.
 */
enum class LocalInventoryState {
    OPEN, // создана
    STARTED, // взята в работу
    CLOSED, // закрыта
    AUTO_CLOSED, // закрыта автоматически
    COUNTED,
    BOOKED,
    REOPENED,
    UNKNOWN, // неизвестно
}
