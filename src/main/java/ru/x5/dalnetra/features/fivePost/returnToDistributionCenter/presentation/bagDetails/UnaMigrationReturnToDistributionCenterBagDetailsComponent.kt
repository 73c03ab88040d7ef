/*
 * Declares the MVI contract of a bag-details screen: the intents it accepts, the state it exposes,
 * the one-off effects it emits and the routes it can request. The four nested sealed types are the
 * type arguments of BaseScreenComponent, so an implementation can only exchange these values with
 * its view and navigation. Most effects pair a dynamic message with default string resources for
 * the title and buttons, so a sender usually supplies only the text.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_need_act_message
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_need_act_positive_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_withdraw_dialog_positive_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cancel
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__error
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__no
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__ok
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__warning
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__yes
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.model.UnaMigrationUiBagDetails
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationReturnToDistributionCenterBagDetailsComponent :
    BaseScreenComponent<UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent, UnaMigrationReturnToDistributionCenterBagDetailsComponent.State, UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect, UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route> {

    /**
     * With all defaults, State() describes a screen that is still loading, has no bag, shows no
     * car-number error and is in BagDetails mode. Because it is a data class, a change to one
     * field is made with copy(), and the other fields are kept.
     */
    data class State(
        val isLoading: Boolean = true,
        val bag: UnaMigrationUiBagDetails? = null,
        val showUserNotEnteredCarNumberError: Boolean = false,
        val mode: Mode = Mode.BagDetails,
    ) : UiState

    /**
     * Selects which sub-view the screen shows and is held in State.mode. Only PrintAct carries
     * data, so the printer choices live in the state rather than in an effect.
     */
    sealed interface Mode {
        data object BagDetails : Mode
        data object EnterSealNumber : Mode
        data class PrintAct(val printers: List<FivePostPrinter>) : Mode
    }

    sealed interface Intent : UiIntent {

        data object Refresh : Intent

        data object OpenClicked : Intent
        data object SealClicked : Intent

        data object CancelEnterSeal : Intent
        data object BackClicked : Intent

        /**
         * The seal number arrives as a raw String, and nothing here checks its format or
         * emptiness.
         */
        data class SealNumberEntered(val sealNumber: String) : Intent

        data object Scan : Intent
        /**
         * isEnteredManually tells a typed barcode from a scanned one. It travels on unchanged
         * through ConfirmParcelInStore and ParcelInStoreAnswered.
         */
        data class BarcodeScanned(val barcode: String, val isEnteredManually: Boolean) : Intent

        data object ConfirmOpen : Intent

        data object Init : Intent

        /**
         * copiesCount is a plain Int, and this type places no lower or upper bound on it.
         */
        data class PrintInfoEntered(val copiesCount: Int, val printer: FivePostPrinter) : Intent

        data object NeedToPrintAct : Intent

        data object WithdrawClicked : Intent
        data object ConfirmWithdraw : Intent

        /**
         * Repeats the barcode and isEnteredManually from the ConfirmParcelInStore effect, with the
         * user's answer added. An answer can therefore be handled on its own, without reading
         * earlier state. For example, effect ("123", false, …) leads to intent ("123", false,
         * true) when the user says yes.
         */
        data class ParcelInStoreAnswered(
            val barcode: String,
            val isEnteredManually: Boolean,
            val isInTheStore: Boolean
        ) :
            Intent

        /**
         * Carries the current text as value. CarNumberEntered is a separate intent with its own
         * carNumber field.
         */
        data class CarNumberChanged(val value: String) : Intent

        data class CarNumberEntered(val carNumber: String) : Intent

        data object ParcelsClicked : Intent
    }

    /**
     * Every route except Back and Scan carries the bag's id as a String.
     */
    sealed interface Route : UiRoute {
        data class OpenParcels(val bagId: String) : Route
        data class OpenPrepareWithSealedBag(val bagId: String) : Route
        // возврат по вскрытому мешку
        data class OpenReturnWithOpenedBag(val bagId: String) : Route

        // назад
        data object Back : Route

        data object Scan : Route
    }

    sealed interface Effect : UiEffect {

        /**
         * message is nullable and staticMessageRes defaults to null, so an Error can arrive with
         * neither text set. A consumer then has only the title and the confirm button to show.
         */
        data class Error(
            val message: String?,
            val staticMessageRes: StringResource? = null,
            val title: StringResource = Res.string.returnToDistributionCenter__error,
            val confirm: StringResource = Res.string.returnToDistributionCenter__ok
        ) : Effect

        /**
         * Only the message text is required, and the yes and no labels fall back to shared
         * resources.
         */
        data class ConfirmOpen(
            val message: String,
            val yes: StringResource = Res.string.returnToDistributionCenter__yes,
            val no: StringResource = Res.string.returnToDistributionCenter__no,
        ) : Effect

        /**
         * Carries the barcode and the manual-entry flag so they can be echoed back in
         * ParcelInStoreAnswered.
         */
        data class ConfirmParcelInStore(
            val barcode: String,
            val isEnteredManually: Boolean,
            val message: String,
            val yes: StringResource = Res.string.returnToDistributionCenter__yes,
            val no: StringResource = Res.string.returnToDistributionCenter__no,
        ) : Effect

        /**
         * sealTagValue is the only required field. The title, message and positive button all
         * default to fixed resources.
         */
        data class NeedAct(
            val sealTagValue: String,
            val title: StringResource = Res.string.returnToDistributionCenter__warning,
            val message: StringResource = Res.string.returnToDistributionCenter__bag_details_need_act_message,
            val positive: StringResource = Res.string.returnToDistributionCenter__bag_details_need_act_positive_button,
        ) : Effect

        /**
         * The title and both button labels have defaults, and only message must be supplied.
         */
        data class ConfirmWithdraw(
            val message: String,
            val title: StringResource = Res.string.returnToDistributionCenter__warning,
            val withdraw: StringResource = Res.string.returnToDistributionCenter__bag_details_withdraw_dialog_positive_button,
            val cancel: StringResource = Res.string.returnToDistributionCenter__cancel,
        ) : Effect

        data class WithdrawMessage(
            val message: String,
            val ok: StringResource = Res.string.returnToDistributionCenter__ok
        ) : Effect

        data class Warning(
            val message: String,
            val title: StringResource = Res.string.returnToDistributionCenter__warning,
            val confirm: StringResource = Res.string.returnToDistributionCenter__ok
        ) : Effect

        /**
         * Unless another SnackbarProperties.Type is passed, a ServerMessage is typed ERROR.
         */
        data class ServerMessage(
            val message: String,
            val ok: StringResource = Res.string.returnToDistributionCenter__ok,
            val type: SnackbarProperties.Type = SnackbarProperties.Type.ERROR
        ) : Effect
    }
    }
