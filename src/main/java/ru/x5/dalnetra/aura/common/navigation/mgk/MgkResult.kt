package ru.x5.dalnetra.aura.common.navigation.mgk

// Результат MGK-операций (привязка товара к полке)
sealed interface MgkResult {
    /**
     * Carries no payload, so one shared instance serves every successful binding.
     */
    data object ItemBoundToShelf : MgkResult
}
