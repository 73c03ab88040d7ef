/*
 * Defines the MVI contract for a pallet details screen: the intents the UI sends, the routes the
 * component can request, the immutable state it renders, and a child slot holding a violations
 * bottom sheet. Intents cover photo, violation, confirmation, text and save actions. Routes
 * include a return that reports a count of sent photos. Effect has no subtypes here.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ConsignmentNoteData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDetailsData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletIdentifierData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations.ViolationsBottomSheetItem
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations.ViolationsComponent

interface PalletDetailsComponent :
    ScreenMviComponent<PalletDetailsComponent.Intent,
            PalletDetailsComponent.State,
            PalletDetailsComponent.Effect,
            PalletDetailsComponent.Route> {

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data object PositionsClick : Intent

        /**
         * Photos are referred to by path strings, the same type as the entries of State.photos.
         */
        class PhotoClick(val photoPath: String) : Intent

        class TakePhotoResult(val photos: List<String>) : Intent

        class DeletePhotoClick(val photoPath: String) : Intent

        data object AddPhotoClick : Intent

        data object OnViolationClick : Intent

        class OnViolationSelected(val id: Int) : Intent

        data object AddToActCheckChange : Intent

        data object SaveClick : Intent

        class OnConfirmChecked(val isChecked: Boolean) : Intent

        class OnActualTextChanged(val text: String) : Intent

        data object SaveWithoutSendPhoto : Intent
    }

    sealed interface Route : UiRoute {

        data object Back : Route

        class Positions(val arrivalId: Long, val palletId: Long) : Route

        /**
         * isUpdateStatusPallet defaults to false, so a caller that only reports a photo count can
         * omit it.
         */
        class BackWithResult(
            val sentPhotosCount: Int,
            val isUpdateStatusPallet: Boolean = false
        ) : Route

        /**
         * photoIndex picks one entry of photos, so it is meant to lie within that list's indices.
         */
        class Gallery(val photos: List<String>, val photoIndex: Int) : Route

        data object TakePhoto: Route
    }

    sealed interface Effect : UiEffect

    /**
     * State starts with CLOSE; SAVE is the only other value.
     */
    enum class FooterButton {
        CLOSE,
        SAVE
    }

    /**
     * A Decompose ChildSlot holds at most one child, so at most one violations sheet exists at a
     * time; the star projection hides the slot's configuration type from consumers.
     */
    val bottomSheetViolationsSlot: Value<ChildSlot<*, ViolationsComponent>>

    /**
     * Every field has a default, so State() is an initial state with no data loaded, no photos or
     * violations, nothing checked, loading off and the CLOSE footer.
     */
    data class State(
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
        val footerButton: FooterButton = FooterButton.CLOSE,
        val consignmentNote: ConsignmentNoteData? = null,
        val isVisiblePhotoPallet: Boolean = false,
        val isLoading: Boolean = false
    ) : UiState
}

/**
 * Both constants are file-private, so only code in this source file can refer to them.
 */
private const val BOTTOM_SHEET_VIOLATIONS_CHILD_SLOT = "BottomSheetViolationsSlot"
private const val PHOTOS_TYPE = "pallets"
