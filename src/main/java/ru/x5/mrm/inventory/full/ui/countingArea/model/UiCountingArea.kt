/*
 * Parcelable UI model of one counting area: its identifier, number and description.
 */
package ru.x5.mrm.inventory.full.ui.countingArea.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiCountingArea(
    val id: Long,
    val number: String,
    val description: String
) : Parcelable
