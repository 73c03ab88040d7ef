/*
 * Parcelable input for the small-denominations screen: an id, an optional bag number, and counts
 * keyed by big and small denomination, where a null count is kept apart from zero.
 */
package ru.x5.mrm.mainCashBox.collection.ui.smallDenominations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiBigDenomination

@Parcelize
data class SmallDenominationsScreenData(
    val id: String,
    val bagNumber: String?,
    val uiBigDenominations: Map<UiBigDenomination, Int?>,
    val uiSmallDenominations: Map<SmallDenominationsScreenResult.UiSmallDenomination, Int?>
) : Parcelable
