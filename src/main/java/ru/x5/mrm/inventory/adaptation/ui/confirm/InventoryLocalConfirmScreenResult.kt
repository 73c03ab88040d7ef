/*
 * Parcelable screen result telling the caller whether the user confirmed.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryLocalConfirmScreenResult(
    val isConfirmed: Boolean
) : Parcelable
