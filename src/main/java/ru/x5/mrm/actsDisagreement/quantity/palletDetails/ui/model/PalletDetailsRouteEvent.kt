/*
 * Navigation requests that the pallet details screen can emit, ranging from argument-free screen
 * switches to openers that carry a position's identifiers for each kind of position.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType

sealed class PalletDetailsRouteEvent {
    /**
     * Carries the current sort type so the settings screen can show it as selected.
     */
    class OpenSortSettings(val selectedType: SortType) : PalletDetailsRouteEvent()

    data object OpenScan : PalletDetailsRouteEvent()

    data object Back : PalletDetailsRouteEvent()

    data object GkAuthScreen : PalletDetailsRouteEvent()

    /**
     * Besides the shared reclamation, position and pallet identifiers, carries a nullable
     * netWeight and whether the position is in the document.
     */
    class OpenActSimplePosition(
        val reclamationId: String,
        val positionData: ActPositionIdData,
        val palletId: Long,
        val palletNumber: String,
        val netWeight: Float?,
        val isInDoc: Boolean,
    ) : PalletDetailsRouteEvent()

    /**
     * Carries a nullable barcode together with the in-document flag.
     */
    class OpenActMarkingPosition(
        val reclamationId: String,
        val positionData: ActPositionIdData,
        val palletId: Long,
        val palletNumber: String,
        val barcode: String?,
        val isInDoc: Boolean,
    ) : PalletDetailsRouteEvent()

    /**
     * Unlike the other openers, carries a nullable box number and no in-document flag.
     */
    class OpenActPackagePosition(
        val reclamationId: String,
        val positionData: ActPositionIdData,
        val palletId: Long,
        val palletNumber: String,
        val boxNumber: String?
    ) : PalletDetailsRouteEvent()


    /**
     * Carries only the shared identifiers plus the in-document flag.
     */
    class OpenActAlcoholPosition(
        val reclamationId: String,
        val positionData: ActPositionIdData,
        val palletId: Long,
        val palletNumber: String,
        val isInDoc: Boolean
    ) : PalletDetailsRouteEvent()
}
