/*
 * Declares the contract of a shipment screen component: the immutable State it exposes, the Intent
 * values the UI sends in, the Route targets it can navigate to, and the dialogs it can show. The
 * interface only binds these types through BaseScreenComponent and holds no behaviour of its own.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.component

import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShelfParcel
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.Shipment
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentVerificationStatus
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationShipmentComponent : BaseScreenComponent<UnaMigrationShipmentComponent.Intent, UnaMigrationShipmentComponent.State, UiEffect, UnaMigrationShipmentComponent.Route> {

    /**
     * Every field has a default, so State() is a valid empty start. verifiedParcels is a Set, so
     * adding the same parcel twice keeps one entry.
     */
    data class State(
        val storeNumber: String? = null,
        val verificationStatus: VerificationStatus = VerificationStatus.NotVerified,
        val shipment: Shipment? = null,
        val verifiedParcels: Set<ShelfParcel> = setOf(),
        val message: String? = null,
        val dialog: ShipmentDialog? = null,
        val isLoading: Boolean = false,
    ) : UiState {
        sealed class VerificationStatus {
            data object NotVerified : VerificationStatus()
            /**
             * Wraps the domain NeedToVerify status so its details reach the UI state.
             */
            data class NeedToVerify(val verificationInfo: ShipmentVerificationStatus.NeedToVerify) :
                VerificationStatus()

            data object Verified : VerificationStatus()
        }

        /**
         * False when shipment is null or its type is SINGLE, true for any other type. The null
         * check lets shipment.type be read without a safe call.
         */
        val isMultipleParcelsView get() = shipment != null && shipment.type != Shipment.Type.SINGLE
    }

    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object RecipientUnderage : Intent
        data object AgeAccepted : Intent
        data object ScanCancelled : Intent
        /**
         * The code is nullable, so a scan that yields nothing still arrives as an intent.
         */
        data class ScannerResult(val code: String?) : Intent
        data class SmsOrQRCodeEntered(val code: String?) : Intent
        data object MultipleParcelsButtonPressed : Intent
        data class ShipmentBarcodeEntered(val barcode: String) : Intent

        data object VerifyShipmentCanceled : Intent
        /**
         * Defaults to false, so a plain back press differs from one sent after confirmation.
         */
        data class BackButtonPressed(val confirmed: Boolean = false) : Intent

        data object UserWantToEnterShipmentBarcode : Intent

        /**
         * Each dialog intent carries its dialog, so a handler can match the exact case.
         */
        data class DialogPrimaryClicked(val dialog : ShipmentDialog) : Intent
        data class DialogShown(val dialog : ShipmentDialog) : Intent
        data class DialogDismissed(val dialog : ShipmentDialog) : Intent
    }

    sealed interface Route : UiRoute {
        data object ScanQrOrSms : Route
        data object ScanShipmentBarcode : Route
        data object Back : Route
    }

    sealed interface ShipmentDialog {
        data class CriticalError(val message:String): ShipmentDialog
        data class ConfirmExit(val message:String, val isMultiCode:Boolean): ShipmentDialog
        /**
         * staticMessageRes defaults to null, so a caller may pass only a text message.
         */
        data class BusinessError(val message : String?, val staticMessageRes : StringResource? = null) : ShipmentDialog
        data class SingleConfirmed(val barcode: String) : ShipmentDialog
        data class Completed(val message: String) : ShipmentDialog
    }

}
