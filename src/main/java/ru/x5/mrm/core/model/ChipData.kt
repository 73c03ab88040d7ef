package ru.x5.mrm.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Модель данных для тэгов
 *
 * @param name - наименование тэга
 * @param color - цвет фона тэга
 * @param isSelected - флаг выбранности
 */
@Parcelize
data class ChipData(
    val id: Int,
    val name: String?,
    val color: Int,
    var isSelected: Boolean = false
) : Parcelable
