package ru.x5.mrm.inventory.full.ui.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Данные для инициализации экрана
 *
 * @property inventoryId Идентификатор инвентаризации
 * @property areaId Идентификатор зоны подсчёта
 * @property areaNumber Номер зоны подсчёта
 */
@Parcelize
data class FullInventoryDetailScreenData(
    val inventoryId: Long,
    val areaId: Long,
    val areaNumber: String
) : Parcelable
