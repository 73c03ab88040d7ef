/*
 * Holds the screen state in one immutable data class whose defaults describe an empty, unlocked
 * screen; a change needs a new instance, such as from copy.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview.model

import java.time.LocalDateTime

import ru.x5.mrm.acceptance.ui.components.ConsignmentNoteData
import ru.x5.mrm.acceptance.ui.components.ElectronicNumberData
import ru.x5.mrm.acceptance.ui.components.PalletData

/**
 * Null marks absent data, so a null pallets list differs from an empty one; photos instead
 * defaults to an empty list.
 */
data class PalletsOverviewUIState(
    val bannerMessage: String? = null,
    val consignment: String? = null,
    val alcoholType: String? = null,
    val isConfidential: Boolean = false,
    val supplierName: String? = null,
    val deliveryDateTime: LocalDateTime? = null,
    val electronicNumber: String? = null,
    val pallets: List<PalletData>? = null,
    val manualAddedPallets: List<PalletData>? = null,
    val photos: List<String> = emptyList(),
    val isArrivalNotLocked: Boolean = true,
    val isPluSearchVisible: Boolean = false,
    val consignmentNote: ConsignmentNoteData? = null,
    val electronicNumberData: ElectronicNumberData? = null
)
