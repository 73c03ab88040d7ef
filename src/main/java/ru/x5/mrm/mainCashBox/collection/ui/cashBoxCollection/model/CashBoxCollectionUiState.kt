/*
 * Immutable screen state. Each field defaults to null, empty or false, so
 * CashBoxCollectionUiState() is a valid starting value and changes are made through copy.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model

import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult

/**
 * isVerifiedProfile is nullable, so it can be true, false or null.
 */
data class CashBoxCollectionUiState(
    val id: String? = null,
    val name: String? = null,
    val bagNumber: String? = null,
    val uiBigDenominations: Map<UiBigDenomination, Int?> = emptyMap(),
    val uiSmallDenominations: Map<SmallDenominationsScreenResult.UiSmallDenomination, Int?> = emptyMap(),
    val smallDenominationsSum: Double? = null,
    val beforeCount: Double? = null,
    val newCount: Double? = null,
    val afterCount: Double? = null,
    val isSaveEnabled: Boolean = false,
    val isVerifiedProfile: Boolean? = null
)
