/*
 * Sort key plus direction for the local inventory list, ascending by default, Parcelable for
 * Parcel transfer.
 */
package ru.x5.mrm.inventory.common.ui.local.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiLocalInventoryListSorting(
    val type: Type,
    val isDescending: Boolean = false,
): Parcelable {
    enum class Type {
        CREATION_DATE,
        NAME,
        TYPE_LOCAL_INVENTORY,
    }
}
