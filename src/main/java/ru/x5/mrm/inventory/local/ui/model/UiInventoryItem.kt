package ru.x5.mrm.inventory.local.ui.model

import java.time.LocalDateTime
import ru.x5.mrm.inventory.local.domain.list.Type

/**
 * UI model of one inventory. Being a data class, equality covers every field, so the same id with
 * changed counts or sum is a different value. State holds only NEW or IN_PROGRESS.
 */
data class UiInventoryItem(
    val id: Long,
    /**
     * Номер инвентаризации.
     */
    val docNumber: String,
    /**
     * Наименование инвентаризации.
     */
    val name: String,
    /**
     * Код типа инвентаризации.
     */
    val typeCode: String,
    /**
     * Текущее состояние инвентаризации.
     */
    val state: State,
    /**
     * Дата создания инвентаризации.
     */
    val creationDateTime: LocalDateTime,
    /**
     * Количество позиций, посчитано.
     */
    val positionsCounted: Int,
    /**
     * На какую сумму посчитано.
     */
    val totalSum: Double,
    /**
     * Режим инвентаризации.
     */
    val type: Type,
) {
    /**
     * Текущее состояние инвентаризации.
     */
    enum class State {
        /**
         * Новая.
         */
        NEW,

        /**
         * Начата.
         */
        IN_PROGRESS,
    }
}
