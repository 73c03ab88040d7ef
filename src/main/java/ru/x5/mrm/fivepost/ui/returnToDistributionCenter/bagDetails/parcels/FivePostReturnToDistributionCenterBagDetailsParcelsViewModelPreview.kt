/*
 * Supplies the bag-parcels screen with a fixed sample bag instead of loaded data, so its layouts
 * can be previewed. The init block builds one ReturnToDistributionBag whose indication, names,
 * status and seal depend on the two constructor flags. It merges that bag into the state manager's
 * current state and posts the result to the UI. Of the UI events, only the delete request gets a
 * reaction, a warning dialog; every other event is ignored, so no navigation or scanning happens
 * here.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsUIState

/**
 * Bound to the Parcels screen with id "1", which matches the sample bag's id; destinationType and
 * isBagOpened pick one of four sample variants, APVZ or not crossed with open or closed.
 */
internal class FivePostReturnToDistributionCenterBagDetailsParcelsViewModelPreview(
    destinationType: ReturnToDistributionBag.DestinationType,
    isBagOpened: Boolean
) : BaseFivePostScreenViewModel<
        FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent,
        FivePostReturnToDistributionCenterBagDetailsParcelsUIState,
        FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent,
        FivePostReturnToDistributionCenterBagDetailsParcelsStateManager>
    (Screen.ReturnToDistributionCenter.BagDetails.Parcels("1")) {

    init {
        // Only APVZ changes the red indication and the destination names. Every other destination
        // type gets the same РЦ sample values.
        val mockData =
            ReturnToDistributionBag(
                id = "1",
                barcode = "1053/0000001780",
                creationDate = "02.01.2022",
                localizedStatus = "Открыт",
                parcelsCount = 3,
                parcels = listOf(
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997450"
                    ),
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997451"
                    ),
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997452"
                    ),
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997453"
                    ),
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997454"
                    ),
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997455"
                    ),
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997456"
                    ),
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997457"
                    ),
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997458"
                    ),
                    ReturnToDistributionBag.Parcel(
                        clientOrderId = "001780",
                        createdDate = "23.01.2022",
                        entryMode = "MANUAL",
                        omniBarcode = "10530000001780",
                        barcode = "997459"
                    ),
                ),
                redIndication = destinationType == ReturnToDistributionBag.DestinationType.APVZ,
                needAct = true,
                needCarNumber = true,
                dueDate = "02.02.2022 15:33",
                status = if (isBagOpened) {
                    // When isBagOpened is true the bag is OPEN, otherwise CLOSED_WITH_TAG; the
                    // seal below follows the same flag, so the closed variant always carries a
                    // seal and the open one never does.
                    ReturnToDistributionBag.Status.OPEN
                } else {
                    ReturnToDistributionBag.Status.CLOSED_WITH_TAG
                },
                seal = if (isBagOpened) {
                    // An open bag has no seal, which matches the OPEN status chosen above.
                    null
                } else {
                    // This sample seal is built only for the closed variant.
                    ReturnToDistributionBag.Seal(
                        "1",
                        "03 мар. 2022",
                        "78302"
                    )
                },
                carNumber = null,
                destinationName =
                if (destinationType == ReturnToDistributionBag.DestinationType.APVZ) "АПВЗ" else "РЦ",
                warehouseName =
                if (destinationType == ReturnToDistributionBag.DestinationType.APVZ) "АПВЗ-0145" else "РЦ Богороск ХАБ",
                destinationType = destinationType
            )
        // copy keeps every other field of the state the manager started with and replaces only
        // bag.
        val newState = stateManager.state.copy(
            bag = mockData
        )
        // The manager's state is updated before posting, so later reads of stateManager.state see
        // the same sample bag that the UI shows.
        stateManager.state = newState
        // Pushes the new state to the UI once, at construction; no later code in this class posts
        // state again.
        postUiState(newState)
    }

    /**
     * Runs for each UI event the screen sends to this preview.
     */
    override suspend fun handleUIEventSuspended(event: FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent) {
        // Only OnDeleteButtonPressed is matched, and the parcel it carries is not read, so the
        // dialog is the same for every parcel; the else branch drops back, scan, barcode, confirm
        // and answer events with no effect.
        when (event) {
            is FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.OnDeleteButtonPressed -> {
                // Shows a warning dialog with a cancel text and a single action button; this class
                // handles no follow-up event, so no code here changes the bag whichever choice the
                // user makes.
                this.postUiMessage(
                    UiMessage.ActionDialog(
                        title = "Внимание",
                        message = "Удаление посылки из мешка возможно только если посылка отсутствует в магазине. При удалении посылки будет создан инцидент",
                        negativeButtonText = "Отмена",
                        actionButtons = listOf(
                            UiMessage.ActionButton(
                                text = "Посылка отсутствует"
                            )
                        )
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Creates a fresh state manager with its default state; init then replaces only its bag field.
     */
    override fun initStateManager() = FivePostReturnToDistributionCenterBagDetailsParcelsStateManager()
}
