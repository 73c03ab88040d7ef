/*
 * Defines the MVI contract for a screen that lists the parcels of one bag: the intents the UI
 * sends, the state it renders, one-shot effects and the navigation routes. Effects carry default
 * string resources for titles and buttons, so a sender normally supplies only the message text.
 * Two flows are split into a question and an answer. ConfirmParcelInStore holds the barcode and
 * manual-entry flag that ParcelInStoreAnswered repeats. ConfirmDelete holds the parcel that
 * ConfirmDeleteParcel repeats.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_parcels_confirm_delete_positive_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cancel
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__error
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__no
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__ok
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__warning
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__yes
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model.UnaMigrationUiBagDetailsParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model.UnaMigrationUiBagDetailsParcelsBag
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Binds the nested Intent, State, Effect and Route types to BaseScreenComponent as its four type
 * arguments, so the screen accepts and emits only these types.
 */
interface UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent : BaseScreenComponent<
        UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent,
        UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.State,
        UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect,
        UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Route,
        > {

    /**
     * With the default values, the first state shows loading and has no bag yet, so the UI must
     * handle a null bag while isLoading is true.
     */
    data class State(
        val isLoading: Boolean = true,
        val bag: UnaMigrationUiBagDetailsParcelsBag? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object BackClicked : Intent
        data object Scan : Intent
        data object Refresh : Intent

        /**
         * isEnteredManually tells a typed barcode apart from a scanned one. It is carried
         * unchanged into ConfirmParcelInStore and ParcelInStoreAnswered.
         */
        data class BarcodeScanned(
            val barcode: String,
            val isEnteredManually: Boolean,
        ) : Intent

        /**
         * Repeats the barcode and manual-entry flag from ConfirmParcelInStore and adds the user's
         * answer in isInTheStore.
         */
        data class ParcelInStoreAnswered(
            val barcode: String,
            val isEnteredManually: Boolean,
            val isInTheStore: Boolean,
        ) : Intent

        /**
         * This only asks for deletion. The parcel goes out in ConfirmDelete and comes back in
         * ConfirmDeleteParcel once the user agrees.
         */
        data class DeleteParcelClicked(val parcel: UnaMigrationUiBagDetailsParcel) : Intent
        data class ConfirmDeleteParcel(val parcel: UnaMigrationUiBagDetailsParcel) : Intent
    }

    sealed interface Effect : UiEffect {
        data class ServerMessage(
            val message: String,
            val ok: StringResource = Res.string.returnToDistributionCenter__ok,
        ) : Effect

        /**
         * message is nullable and staticMessageRes defaults to null, so both can be absent. The
         * dialog then has only its title and confirm button.
         */
        data class Error(
            val message: String?,
            val staticMessageRes: StringResource? = null,
            val title: StringResource = Res.string.returnToDistributionCenter__error,
            val confirm: StringResource = Res.string.returnToDistributionCenter__ok,
        ) : Effect

        data class Warning(
            val message: String,
            val title: StringResource = Res.string.returnToDistributionCenter__warning,
            val confirm: StringResource = Res.string.returnToDistributionCenter__ok,
        ) : Effect

        data class RemoveMessage(
            val message: String,
            val ok: StringResource = Res.string.returnToDistributionCenter__ok,
        ) : Effect

        /**
         * yes and no default to generic labels. The answer is expected back as
         * ParcelInStoreAnswered with the same barcode and isEnteredManually.
         */
        data class ConfirmParcelInStore(
            val barcode: String,
            val isEnteredManually: Boolean,
            val message: String,
            val yes: StringResource = Res.string.returnToDistributionCenter__yes,
            val no: StringResource = Res.string.returnToDistributionCenter__no,
        ) : Effect

        /**
         * The positive button uses a resource specific to deleting parcels rather than the generic
         * OK. The title reuses the warning title.
         */
        data class ConfirmDelete(
            val parcel: UnaMigrationUiBagDetailsParcel,
            val message: String,
            val title: StringResource = Res.string.returnToDistributionCenter__warning,
            val delete: StringResource = Res.string.returnToDistributionCenter__bag_details_parcels_confirm_delete_positive_button,
            val cancel: StringResource = Res.string.returnToDistributionCenter__cancel,
        ) : Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * This route exists alongside the plain Back, so leaving this screen can be told apart
         * from other back navigation.
         */
        data object BackFromDetails : Route
        data object Scan : Route
    }
}
