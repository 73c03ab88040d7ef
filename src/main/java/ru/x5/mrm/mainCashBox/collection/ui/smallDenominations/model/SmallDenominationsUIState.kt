/*
 * Holds the small-denominations screen state; every field has a default, so an empty state can be
 * built with no arguments.
 */
package ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model

import androidx.compose.runtime.mutableStateMapOf

import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiBigDenomination
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult

/**
 * The uiSmallDenominations default is a Compose snapshot state map, while uiBigDenominations
 * defaults to a plain map; both are exposed through the read-only Map type.
 */
data class SmallDenominationsUIState(
    val id: String? = null,
    val bagNumber: String? = null,
    val uiBigDenominations: Map<UiBigDenomination, Int?> = mapOf(),
    val uiSmallDenominations: Map<SmallDenominationsScreenResult.UiSmallDenomination, Int?> = mutableStateMapOf(),
    val smallDenominationSum: Double? = null
)
