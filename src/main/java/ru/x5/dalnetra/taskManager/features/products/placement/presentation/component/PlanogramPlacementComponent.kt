/*
 * Defines the contract of the planogram placement screen as an MVI component built on
 * BaseScreenComponent, with State, Intent and Route nested here and the shared UiEffect as its
 * effect type. Intents carry user actions, such as choosing a planogram by index, printing,
 * opening it or tapping a shelf position, plus the result returned by printing. Routes name the
 * screens this component can navigate to, including back, print, photo viewer and PDF viewer.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentScreenResult
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiPlanogram
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiProduct

interface PlanogramPlacementComponent :
    BaseScreenComponent<
        PlanogramPlacementComponent.Intent,
        PlanogramPlacementComponent.State,
        UiEffect,
        PlanogramPlacementComponent.Route> {

    /**
     * Every field has a default, so State() describes the initial screen: no planogram or product
     * selected, an empty planogram list, counts and indices at 0, no attachments and not loading.
     */
    data class State(
        val planogram: UiPlanogram? = null,
        val firstSegmentWithPositionIndex: Int = 0,
        val planograms: List<String> = emptyList(),
        val selectedProduct: UiProduct? = null,
        val inPlanogramsCount: Int = 0,
        val selectedPlanogramIndex: Int = 0,
        val hasAttachments: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route

        data class PrintAttachment(
            val id: Int,
            val params: UiPrintAttachmentScreenParameters,
        ) : Route

        data class OpenPhotoViewer(val path: String) : Route

        /**
         * Both viewer routes take a path, and the PDF viewer also takes a title to display.
         */
        data class OpenPdfViewer(
            val path: String,
            val title: String,
        ) : Route
    }

    sealed interface Intent : UiIntent {

        data class PlanogramSelect(val index: Int) : Intent

        data object PrintPlanogramClick : Intent

        /**
         * Wraps the result handed back by the print attachment screen, so that result reaches the
         * component as an ordinary intent.
         */
        data class PrintSuccess(
            val result: PrintAttachmentScreenResult
        ) : Intent

        data object OpenPlanogramClick : Intent

        /**
         * A position is identified only by all three numbers together: segment index, shelf and
         * position.
         */
        data class PositionClick(
            val segmentIndex: Int,
            val shelf: Int,
            val position: Int,
        ) : Intent
    }
}
