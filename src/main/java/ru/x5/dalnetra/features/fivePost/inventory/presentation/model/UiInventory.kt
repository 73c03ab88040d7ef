package ru.x5.dalnetra.features.fivePost.inventory.presentation.model

/**
 * Представление инвентаризации для UI
 */
data class UiInventory(
    /**
     * Код инвентаризации
     */
    val id: String,
    /**
     * Тип инвентаризации
     */
    val type: Type,
    /**
     * Количество неотсканированных грузомест
     */
    val unscannedCargoCount: Int
) {
    /**
     * Adding a value breaks every exhaustive when expression over this type.
     */
    enum class Type {
        LOCAL, PLANNED
    }
}
