/*
 * Declares the contract of a planogram screen component built on the platform's MVI screen base.
 * User actions arrive as Intent values, and the screen is described by one of two State variants.
 * One-shot dialog commands go out as Effect values, and navigation requests go out as Route
 * values. Both State variants expose schemogramsAvailable and isPdfLoading through the sealed
 * State interface, so a renderer can read those two flags without checking which variant it holds.
 * Error is nested in State but is not itself a State; each variant carries an optional one.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ErrorCrossFilled
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiMovement
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiPlanogram
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiProduct
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiSelectSchemogramInfo

interface PlanogramComponent :
    ScreenMviComponent<PlanogramComponent.Intent, PlanogramComponent.State, PlanogramComponent.Effect, PlanogramComponent.Route> {

    sealed interface Route : UiRoute {
        data object Back : Route
        data object Scanner : Route
        /**
         * withPop defaults to false, so callers that omit it build a route with that flag off.
         */
        data class PdfViewer(val uri: String, val fileName: String, val withPop: Boolean = false) : Route
        data class PhotoViewer(val url: String) : Route
    }

    sealed interface Intent : UiIntent {
        data object ScannerClick : Intent
        data object BackClick : Intent
        data class PlanogramSelect(val index: Int) : Intent
        data object SchemogramClick : Intent
        data object MovementsClick : Intent
        data object MovementsDialogDismiss : Intent
        /**
         * Carries five plain Ints with no range checks at this level; because they are positional,
         * swapping two arguments still compiles.
         */
        data class PositionClick(val segmentIndex: Int, val shelf: Int, val position: Int, val actualNumber: Int, val faceIndex: Int) : Intent
        data class PhotoClick(val url: String) : Intent
        data class SchemogramBottomSheetItemClick(val id: String) : Intent
    }

    sealed interface Effect : UiEffect {
        data object CloseMovementsDialog : Effect
        /**
         * The movements list travels inside the effect rather than in State, so it is delivered
         * with the one-shot effect and not kept in the screen state.
         */
        data class ShowMovementsDialog(val movements: List<UiMovement>) : Effect
    }

    sealed interface State : UiState {
        val schemogramsAvailable: Boolean
        val isPdfLoading: Boolean

        data class Loading(
            override val schemogramsAvailable: Boolean = false,
            override val isPdfLoading: Boolean = false,
            val error: Error? = null,
            val showSchemogramInfoBottomSheet: List<UiSelectSchemogramInfo>? = null,
        ) : State

        /**
         * Declares isPdfLoading before schemogramsAvailable, the reverse of Loading, so positional
         * arguments set different flags in the two variants; named arguments avoid mixing them up.
         */
        data class Content(
            override val isPdfLoading: Boolean = false,
            override val schemogramsAvailable: Boolean = false,
            val merchStyle: String? = null,
            val planogram: UiPlanogram? = null,
            val firstSegmentWithPositionIndex: Int = 0,
            val planograms: List<String> = emptyList(),
            val selectedProduct: UiProduct? = null,
            val selectedItemInfo: SelectedItemInfo? = null,
            val selectedPlanogramIndex: Int = 0,
            val shelfWithProductIndex: List<Int> = emptyList(),
            val error: Error? = null,
            val showSchemogramInfoBottomSheet: List<UiSelectSchemogramInfo>? = null
        ) : State

        /**
         * Because this data class holds two lambdas, its equals compares them by reference, so two
         * Error values built with fresh lambdas are unequal even with identical texts.
         */
        data class Error(
            val icon: ImageVector = HaloIcons.X16.ErrorCrossFilled,
            val title: StringResource,
            val description: StringResource?,
            val actionText: StringResource?,
            val onActionClick: () -> Unit,
            val onDismiss: () -> Unit,
        )
    }
}
