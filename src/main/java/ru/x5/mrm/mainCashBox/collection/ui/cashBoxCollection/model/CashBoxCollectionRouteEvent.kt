/*
 * Sealed set of one-shot navigation and dialog requests for the cash box collection screen, so a
 * `when` over it can cover every case without an else branch. Only Finish and Login carry no data.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model

import ru.x5.mrm.mainCashBox.collection.ui.collectionInfo.CashBoxCollectionInfoScreenData
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationBottomSheetData

sealed class CashBoxCollectionRouteEvent {

    /**
     * Carries the id, bugNumber and both denomination maps, with each count allowed to be null.
     */
    class OpenSmallDenominationsScreen(
        val id: String?,
        val bugNumber: String?,
        val bigDenomination: Map<UiBigDenomination, Int?>,
        val smallDenomination: Map<SmallDenominationsScreenResult.UiSmallDenomination, Int?>
    ) : CashBoxCollectionRouteEvent()

    class OpenDetails(val info: CashBoxCollectionInfoScreenData) : CashBoxCollectionRouteEvent()

    data object Finish : CashBoxCollectionRouteEvent()

    data object Login : CashBoxCollectionRouteEvent()

    class ShowIdentifyVerificationDialog(
        val data: IdentifyVerificationBottomSheetData
    ) : CashBoxCollectionRouteEvent()
}
