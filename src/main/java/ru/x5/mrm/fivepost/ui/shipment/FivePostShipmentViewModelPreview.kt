/*
 * Preview view model that fills the shipment screen state with fixed sample data when it is built
 * and publishes it once. It handles no UI events. `verifyOption` selects which of the three
 * verification statuses the screen shows. `isMultiCode` adds a second parcel and marks the first
 * one as already verified. The init block writes the state directly through the state manager
 * returned by `initStateManager` and then passes the finished state to `postUiState`.
 */
package ru.x5.mrm.fivepost.ui.shipment

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.model.ShipmentVerificationStatus
import ru.x5.mrm.fivepost.domain.Shipment
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentRouteEvent
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentUIEvent
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentUIState

/**
 * Preview
 */
internal class FivePostShipmentViewModelPreview(
    verifyOption: VerifyOption,
    isMultiCode: Boolean = false,
) : BaseFivePostScreenViewModel<
    FivePostShipmentUIEvent,
    FivePostShipmentUIState,
    FivePostShipmentRouteEvent,
    FivePostShipmentStateManager>(screen = Screen.Shipment) {

    /**
     * Returns a new manager holding the default state, which the init block below then overwrites.
     */
    override fun initStateManager() = FivePostShipmentStateManager()

    /**
     * Left empty, so events sent from a preview change nothing.
     */
    override suspend fun handleUIEventSuspended(event: FivePostShipmentUIEvent) {

    }

    /**
     * Each option maps to exactly one VerificationStatus in the `when` below.
     */
    enum class VerifyOption {
        VERIFIED,
        NOT_VERIFIED,
        NEED_TO_VERIFY,
    }

    init {
        stateManager.run {
            // The current state is captured so that fields not set in the copy below keep their
            // default values.
            val prevState = state

            // verification status
            val verificationStatus = when (verifyOption) {
                VerifyOption.VERIFIED -> FivePostShipmentUIState.VerificationStatus.Verified

                VerifyOption.NOT_VERIFIED -> FivePostShipmentUIState.VerificationStatus.NotVerified

                // Builds the nested NeedToVerify status with both message texts, the same shape
                // that real shipment info supplies.
                VerifyOption.NEED_TO_VERIFY -> {
                    val warningMessage = "Внимание! Вложение заказа требует проверки возраста."
                    val responsibilityMessage = "За выдачу несовершеннолетнему получателю данного заказа продавцу грозит штраф согласно закону РФ"
                    FivePostShipmentUIState.VerificationStatus.NeedToVerify(
                        ShipmentVerificationStatus.NeedToVerify(
                            warningMessage = warningMessage,
                            responsibilityMessage = responsibilityMessage,
                        )
                    )
                }
            }
            // The same instance goes into both `parcels` and `verifiedParcels`, so comparisons
            // between the two collections match it.
            val firstParcel = Shipment.ShelfInfo(
                id = "1",
                partnerId = "1",
                partnerName = "Партнер",
                shelfName = "1111"
            )
            // Example: with isMultiCode true, `parcels` holds two entries and `verifiedParcels`
            // only the first, so one of two parcels shows as verified. With false, there is one
            // parcel and none is verified.
            val secondParcelOrNull = if (isMultiCode) Shipment.ShelfInfo(
                id = "2",
                partnerId = "2",
                partnerName = "Партнер2",
                shelfName = "2222"
            ) else null

            // shipment
            val shipment = Shipment(
                shipmentId = "1",
                orderDnList = buildList {
                    add("xxxx8421")
                },
                arrivalDate = "159824",
                note = "Message",
                recipientFirstName = "Константинопольский",
                recipientPhone = "+78005553535",
                partnerId = "1",
                partnerName = "Партнер",
                parcels = buildList {
                    add(firstParcel)
                    // Adds the second parcel only when it exists, so the list has one or two
                    // entries.
                    secondParcelOrNull?.let(::add)
                },
                isMultiParcel = isMultiCode
            )

            // new state
            state = prevState.copy(
                storeNumber = "1053",
                verificationStatus = verificationStatus,
                shipment = shipment,
                verifiedParcels = if (isMultiCode) setOf(firstParcel) else emptySet(),
            )

            // Publishes the assembled state once. Later changes to the manager's state are not
            // posted by this class.
            postUiState(state)
        }
    }
}
