/*
 * Defines the contract of a status screen component built on BaseScreenComponent. It lists the
 * intents the UI can send, the state it renders, the one-off effects it shows as dialogs and
 * messages, and the two routes it can leave by. State holds the scanned barcode, the status and
 * several flags, plus a Mode that switches the screen between checking status, printing a barcode
 * and choosing a shelf. Several effects carry the same values as a related intent, such as the
 * barcode and manual-entry flag or the packing answer.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__back
import aura.features.fivepost.status.presentation.generated.resources.status__confirm
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_barcode_bind_successfully
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_confirm_redirection_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_no_printers_message
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_no_space_on_shelf
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_print_cargo_barcode_error_message
import aura.features.fivepost.status.presentation.generated.resources.status__no
import aura.features.fivepost.status.presentation.generated.resources.status__ok
import aura.features.fivepost.status.presentation.generated.resources.status__warning
import aura.features.fivepost.status.presentation.generated.resources.status__yes
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.presentation.model.UiStatus
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * The type parameters fix which Intent, State, Effect and Route types the base screen component
 * works with, and all four are nested here.
 */
interface UnaMigrationStatusComponent :
    BaseScreenComponent<UnaMigrationStatusComponent.Intent, UnaMigrationStatusComponent.State, UnaMigrationStatusComponent.Effect, UnaMigrationStatusComponent.Route> {

    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object ReturnClicked : Intent
        data object Scan : Intent
        /**
         * barcode is nullable, so a scan may arrive with no value. isManualEnter defaults to
         * false, so BarcodeScanned(code) alone counts as not manually entered.
         */
        data class BarcodeScanned(val barcode: String?, val isManualEnter: Boolean = false) : Intent
        /**
         * Unlike BarcodeScanned, barcode is non-null and isManualEnter has no default, so the
         * sender must supply both. These are the same fields Effect.ConfirmFreeSpace carries.
         */
        data class FreeSpaceChecked(val barcode: String, val isManualEnter: Boolean, val hasSpace: Boolean) : Intent
        data class InStoreAnswered(val isInTheStore: Boolean) : Intent
        data class PackingConfirmed(val isPacked: Boolean) : Intent
        /**
         * isPacked is nullable, like Effect.ConfirmPlacement.isPacked, so a placement can be
         * reported with no packing answer at all.
         */
        data class Placed(val isPacked: Boolean?) : Intent
        data object NoSpaceOnShelf : Intent
        data object ObtainClicked : Intent
        data object RedirectionConfirmed : Intent
        data object RejectDialogClosed : Intent
        data object PrintClicked : Intent
        data object PrintDismissed : Intent
        /**
         * Carries a BarcodeGeneratorInfo together with the chosen printer. This is the same info
         * type that Mode.PrintBarcode holds next to its printer list.
         */
        data class PrinterSelected(val barcodeGeneratorInfo: BarcodeGeneratorInfo, val printer: FivePostPrinter) : Intent
        /**
         * displayMessage here is a ready String, whereas Effect.PrintFailure carries a
         * StringResource with a default.
         */
        data class PrintFailureMessageResolved(val cause: Throwable, val displayMessage: String) : Intent
        data class ShelfSelected(val shelf: Shelf) : Intent
        data object ChangeShelfClicked : Intent
        data object ShelfSheetDismissed : Intent
        data object BackClicked : Intent
    }

    /**
     * There are only two exits: to the scan destination or back.
     */
    sealed interface Route : UiRoute {
        data object Scan : Route
        data object Back : Route
    }

    /**
     * Every field has a default, so State() is a complete starting value. It has no barcode, no
     * store answer and no status, the point enabled, Mode.CheckStatus, barcode linking disabled
     * and not linked, and not loading.
     */
    data class State(
        val barcode: String? = null,
        val isManualEnter: Boolean = false,
        val isInTheStore: Boolean? = null,
        val status: UiStatus? = null,
        val isPointEnabled: Boolean = true,
        val mode: Mode = Mode.CheckStatus,
        val isBarcodeLinkEnabled: Boolean = false,
        val isBarcodeLinked: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState {

        /**
         * Selects which of three screen variants the State describes. Since it is a single field,
         * only one variant holds at a time.
         */
        sealed interface Mode {
            data object CheckStatus : Mode

            /**
             * defaultPrinter is nullable and kept apart from printers. Nothing here requires it to
             * be one of the listed printers.
             */
            data class PrintBarcode(
                val barcodeGeneratorInfo: BarcodeGeneratorInfo,
                val defaultPrinter: FivePostPrinter?,
                val printers: List<FivePostPrinter>,
            ) : Mode

            data class ChooseShelf(
                val shelves: List<Shelf>,
                val purpose: Purpose,
            ) : Mode {
                /**
                 * Records why the shelf list is open, since one shelf-picking mode serves both the
                 * obtain flow and the change-shelf flow.
                 */
                enum class Purpose { OBTAIN, CHANGE_SHELF }
            }
        }
    }

    sealed interface Effect : UiEffect {

        /**
         * Both message fields default to null, so the message can be a dynamic string, a static
         * resource, both or neither. Only the button label is required.
         */
        data class OmsError(val dynamicMessage: String? = null, val staticMessageRes: StringResource? = null, val button: StringResource) : Effect
        data class NoPrinters(val title: StringResource = Res.string.status__warning, val message: StringResource = Res.string.status__five_post_no_printers_message) : Effect
        /**
         * The cause is kept alongside the message. The message defaults to the print-error
         * resource.
         */
        data class PrintFailure(val cause: Throwable, val displayMessage: StringResource = Res.string.status__five_post_print_cargo_barcode_error_message) : Effect
        data class CanPutInPostamat(val message: String, val title: StringResource = Res.string.status__five_post_confirm_redirection_title, val confirm: StringResource = Res.string.status__confirm) : Effect
        data class ConfirmInStore(val message: String, val title: StringResource = Res.string.status__warning, val yes: StringResource = Res.string.status__yes, val no: StringResource = Res.string.status__no) : Effect
        data class ConfirmPacking(val message: String, val title: StringResource = Res.string.status__five_post_confirm_redirection_title, val yes: StringResource = Res.string.status__yes, val no: StringResource = Res.string.status__no) : Effect
        /**
         * Echoes the packing answer as a nullable value and offers a separate no-space label next
         * to the confirm label.
         */
        data class ConfirmPlacement(val message: String, val isPacked: Boolean?, val title: StringResource = Res.string.status__warning, val confirm: StringResource = Res.string.status__confirm, val noSpace: StringResource = Res.string.status__five_post_no_space_on_shelf) : Effect
        data class ConfirmRedirection(val message: String, val title: StringResource = Res.string.status__five_post_confirm_redirection_title, val yes: StringResource = Res.string.status__yes, val no: StringResource = Res.string.status__no) : Effect
        data class ObtainRejected(val message: String, val title: StringResource = Res.string.status__warning, val ok: StringResource = Res.string.status__ok) : Effect
        /**
         * Has every field of FreeSpaceChecked except hasSpace, together with yes and no labels.
         */
        data class ConfirmFreeSpace(val message: String, val barcode: String, val isManualEnter: Boolean, val title: StringResource = Res.string.status__warning, val yes: StringResource = Res.string.status__yes, val no: StringResource = Res.string.status__no) : Effect
        /**
         * Only the barcode is required. The title, message and back label default to fixed
         * resources.
         */
        data class BarcodeLinked(val barcode: String, val title: StringResource = Res.string.status__warning, val message: StringResource = Res.string.status__five_post_barcode_bind_successfully, val back: StringResource = Res.string.status__back) : Effect
    }

}
