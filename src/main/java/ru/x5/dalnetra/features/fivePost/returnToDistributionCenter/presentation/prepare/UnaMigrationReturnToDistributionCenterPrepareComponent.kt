/*
 * Defines the contract for a screen that prepares parcels and bags for return: the nested Intent,
 * State, Effect and Route types become the four type arguments of BaseScreenComponent. Intents
 * describe user actions, State holds what the screen renders, Effects describe one-shot dialogs
 * and messages, and Routes name navigation targets. Several effects carry the same data that a
 * later intent needs, such as barcode, manual-entry flag, parcel or bag id. A dialog can therefore
 * answer without keeping its own state.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__error
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__no
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__ok
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_create_incident_dialog_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_sealed_bag_action_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_sealed_bag_message
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__warning
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__yes
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiOpenedBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiParcel
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * The component is shaped only by its nested types, because the interface itself declares no
 * members.
 */
interface UnaMigrationReturnToDistributionCenterPrepareComponent : BaseScreenComponent<
    UnaMigrationReturnToDistributionCenterPrepareComponent.Intent,
    UnaMigrationReturnToDistributionCenterPrepareComponent.State,
    UnaMigrationReturnToDistributionCenterPrepareComponent.Effect,
    UnaMigrationReturnToDistributionCenterPrepareComponent.Route> {

    /**
     * With the defaults, a new State has isLoading set to true, no opened bag (null) and an empty
     * parcel list. The screen therefore starts in a loading state until a copy replaces it.
     */
    data class State(
        val isLoading: Boolean = true,
        val canCreateIncident: Boolean = false,
        val isOpenedBagHighlighted: Boolean = false,
        val openedBag: UnaMigrationUiOpenedBag? = null,
        val parcelsToReturn: List<UnaMigrationUiParcel> = emptyList(),
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Init : Intent

        data object Refresh : Intent

        data object BackClicked : Intent

        /**
         * isEnteredManually tells a typed barcode apart from a scanned one, and it is carried on
         * into ConfirmParcelInStore and ParcelInStoreAnswered.
         */
        data class BarcodeScanned(val barcode: String, val isEnteredManually: Boolean) : Intent

        /**
         * The barcode and isEnteredManually values repeat those of the ConfirmParcelInStore
         * effect, so the yes/no answer can be tied back to the barcode it is about.
         */
        data class ParcelInStoreAnswered(val barcode: String, val isEnteredManually: Boolean, val isInTheStore: Boolean) : Intent

        data object Scan : Intent

        /**
         * This intent and ParcelNotFoundConfirmed carry the same parcel type as
         * ConfirmCreateIncident.parcel, so a click and its confirmation can refer to the same
         * parcel.
         */
        data class ParcelNotFoundClicked(val parcel: UnaMigrationUiParcel) : Intent

        data class ParcelNotFoundConfirmed(val parcel: UnaMigrationUiParcel) : Intent

        data class BagPressed(val bagId: String) : Intent

        /**
         * Unlike BagPressed, this intent carries no bag id. It relates only to the single
         * highlight flag in State.
         */
        data object BagHighlighted : Intent

        data class SealedBagActionClicked(val bagId: String) : Intent
    }

    sealed interface Effect : UiEffect {
        /**
         * bagId is the value that SealedBagActionClicked sends back when the action button is
         * pressed. message and action default to fixed string resources.
         */
        data class SealedBag(
            val bagId: String,
            val message: StringResource = Res.string.returnToDistributionCenter__prepare_sealed_bag_message,
            val action: StringResource = Res.string.returnToDistributionCenter__prepare_sealed_bag_action_button,
        ) : Effect

        data class ServerMessage(val message: String, val ok: StringResource = Res.string.returnToDistributionCenter__ok) : Effect

        data class ConfirmCreateIncident(
            val parcel: UnaMigrationUiParcel,
            val message: String,
            val title: StringResource = Res.string.returnToDistributionCenter__parcel_create_incident_dialog_title,
            val yes: StringResource = Res.string.returnToDistributionCenter__yes,
            val no: StringResource = Res.string.returnToDistributionCenter__no,
        ) : Effect

        data class Warning(val message: String, val title: StringResource = Res.string.returnToDistributionCenter__warning, val confirm: StringResource = Res.string.returnToDistributionCenter__ok) : Effect

        /**
         * message may be null and staticMessageRes defaults to null, so neither text is guaranteed
         * to be present. Only title and confirm always have values.
         */
        data class Error(val message: String?, val staticMessageRes: StringResource? = null, val title: StringResource = Res.string.returnToDistributionCenter__error, val confirm: StringResource = Res.string.returnToDistributionCenter__ok) : Effect

        data class ConfirmParcelInStore(
            val barcode: String,
            val isEnteredManually: Boolean,
            val message: String,
            val yes: StringResource = Res.string.returnToDistributionCenter__yes,
            val no: StringResource = Res.string.returnToDistributionCenter__no,
        ) : Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route

        data object Scan : Route

        data class OpenBagDetails(val bagId: String) : Route

        /**
         * Unlike OpenBagDetails, this route asks for the target bag to be highlighted, and it
         * carries the bag id needed to do so.
         */
        data class OpenReturnAndHighlight(val bagId: String) : Route
    }
}
