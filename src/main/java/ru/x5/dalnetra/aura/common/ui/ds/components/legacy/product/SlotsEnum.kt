/*
 * Names three slots used by the legacy product components.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product

/**
 * Перечисление слотов
 */
internal enum class SlotsEnum {
    Text,
    Action,
    Other
}
