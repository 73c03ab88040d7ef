package ru.x5.mrm.inventory.common.ui.local

import java.time.LocalDateTime

/**
 * Модель данных UI для отображения карточки инвентаризации.
 *
 * @property id ID инвентаризации.
 * @property docNumber Номер инвентаризационного документа.
 * @property name Наименование инвентаризации
 * @property creationDateTime Дата и время создания инвентаризации
 * @property positionsCounted Количество посчитанных позиций.
 */
data class UiFullInventoryCardData(
    val id: Long,
    val docNumber: String,
    val name: String,
    val creationDateTime: LocalDateTime?,
    val positionsCounted: Long,
)
