package ru.x5.mrm.delegates.v1.chips

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Модель. Чип для списка [CheckableChipGroupAdapterItem.items]
 *
 */
@Parcelize
data class CheckableChipItem(
    val id: Int,
    val name: String?,
    val isChecked: Boolean = false
) : Parcelable
