package ru.x5.mrm.inventory.full.ui.positionCounting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Результат работы экрана [PositionCountingScreen].
 *
 * @property isUpdateDetail Признак перезагрузки данных о позиции на детальном экране.
 */
@Parcelize
data class PositionCountingScreenResult(
    val isUpdateDetail: Boolean,
) : Parcelable
