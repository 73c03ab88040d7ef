/*
 * Holds one immutable snapshot of a pallet details screen: banner text, consignment and supplier
 * info, pallet data, violation items, add-to-act flags, photos, footer button and consignment
 * note. Being a data class, it gets value equality, and changes are made by building new instances
 * with copy.
 */
package ru.x5.mrm.acceptance.ui.palletDetails.model

import java.time.LocalDateTime
import ru.x5.mrm.acceptance.ui.components.ConsignmentNoteData
import ru.x5.mrm.acceptance.ui.components.PalletDetailsData
import ru.x5.mrm.acceptance.ui.components.PalletIdentifierData
import ru.x5.mrm.acceptance.ui.palletDetails.ViolationsBottomSheetItem

/**
 * Every field has a default, so the no-argument instance is a blank screen with a close footer
 * button. The two add-to-act flags are independent values.
 */
data class PalletDetailsUIState(
    val bannerMessage: String? = null,
    val consignment: String? = null,
    val alcoholType: String? = null,
    val isConfidential: Boolean = false,

    val supplierName: String? = null,
    val deliveryDateTime: LocalDateTime? = null,

    val palletDetails: PalletDetailsData? = null,
    val palletIdentifierData: PalletIdentifierData? = null,

    val violations: List<ViolationsBottomSheetItem> = emptyList(),

    val isAddToActAvailable: Boolean = false,
    val isAddToActChecked: Boolean = false,

    val photos: List<String> = emptyList(),
    val footerButton: PalletDetailsFooterButton = PalletDetailsFooterButton.CLOSE,

    val consignmentNote: ConsignmentNoteData? = null
)
