/*
 * Declares a root screen that pairs an MVI loop with a navigation stack: intents go in, and a
 * single Default state and one-off effects come out. The stack holds the active child, and each
 * Child case wraps one nested component, so the UI matches on the Child type to decide what to
 * render.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.PlanogramPlacementComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.MarkingCheckRootComponent

interface CommonScannerRootComponent : MviComponent<CommonScannerRootComponent.Intent, CommonScannerRootComponent.State, CommonScannerRootComponent.Effect> {

    /**
     * The top of this observable stack is the active child; the configuration type is
     * star-projected, so consumers only read Child instances.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * None of the three intents carries data, so each is a data object told apart only by its
     * type.
     */
    sealed interface Intent : UiIntent {

        data object SgCheckLayout : Intent
        data object SgCheckReady : Intent
        data object SgCheckAddPrintQueue : Intent
    }

    sealed interface State : UiState {

        /**
         * This is the only state case and it has no fields, so this component keeps no observable
         * screen data of its own.
         */
        data object Default : State
    }

    sealed interface Effect : UiEffect {

        /**
         * The title is optional and the type defaults to Success, so a message alone yields a
         * success snackbar.
         */
        data class ShowSnackbar(
            val message: String,
            val title: String? = null,
            val type: AuraMessageType = AuraMessageType.Success
        ) : Effect

        /**
         * This navigation is sent as a one-off effect carrying only the barcode value, unlike the
         * SingleScan child, which lives in the stack.
         */
        data class NavigateToUnaSingleScan(val barcodeValue: String) : Effect
    }

    /**
     * Child cases are plain classes rather than data classes, so two wrappers around the same
     * component are not equal by value.
     */
    sealed interface Child {

        class Planogram(val component: PlanogramComponent) : Child

        class PlanogramPlacement(val component: PlanogramPlacementComponent) : Child

        class SingleScan(val component: SingleScanComponent) : Child

        class PdfViewer(val component: DefaultPdfViewerComponent) : Child

        class PrintAttachment(val component: PrintAttachmentsComponent) : Child

        class PrintSettings(val component: PrintSettingsRootComponent) : Child

        class Print(val component: PrintPriceTagRootComponent) : Child

        class LayoutSelection(val component: LayoutSelectionComponent) : Child

        class PhotoViewer(val component: PhotoViewerComponent) : Child

        class Scanner(val component: ScannerComponent) : Child

        class SgCheck(val component: MarkingCheckRootComponent) : Child
    }
}
