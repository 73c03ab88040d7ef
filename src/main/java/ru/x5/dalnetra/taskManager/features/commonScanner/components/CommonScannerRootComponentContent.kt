/*
 * Renders the common scanner root screen by reacting to one-shot effects from the root component
 * and drawing whichever child is active in its navigation stack. Snackbar effects go through a
 * message host state that is created once and also passed to the SgCheck child's scaffold, so
 * messages raised by the root appear inside that screen. The SgCheck child is wrapped in a
 * scaffold whose bottom bar turns button taps into intents posted back to the root component.
 * Every other child is drawn by its own content function.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.Content
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.Content
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables.CommonScannerBottomBar
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.Content
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.MarkingCheckRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.MarkingCheckRootContent

@Composable
fun CommonScannerRootComponentContent(component: CommonScannerRootComponent) = MviComponentContent(component) {
    // remember keeps the same host state across recompositions. Without it, each recomposition
    // would build a new state, and the host would lose the one it was showing messages from.
    val messageHostState = remember { AuraMessageHostState() }

    // Each effect is handled as it arrives. A snackbar effect is passed to the shared host state
    // with its message, title and type unchanged. The single-scan navigation effect triggers no UI
    // action in this screen.
    UiEffect { effect ->
        when (effect) {
            is CommonScannerRootComponent.Effect.ShowSnackbar -> {
                messageHostState.showMessage(
                    message = effect.message,
                    title = effect.title,
                    type = effect.type
                )
            }

            is CommonScannerRootComponent.Effect.NavigateToUnaSingleScan -> Unit
        }
    }

    // Children follows the component's stack and composes the active child's instance, and the
    // when picks the screen by child type. Several children use a Content extension with the same
    // name imported from different packages, and the receiver's type decides which one runs.
    Children(component.stack) {
        when (val child = it.instance) {
            is CommonScannerRootComponent.Child.Scanner -> ScannerContent(child.component)
            is CommonScannerRootComponent.Child.SgCheck -> SgCheckResultContent(
                markingCheck = child.component,
                messageHostState = messageHostState,
                onLayoutSettingsClick = { component.postIntent(CommonScannerRootComponent.Intent.SgCheckLayout) },
                onAddPrintQueueClick = { component.postIntent(CommonScannerRootComponent.Intent.SgCheckAddPrintQueue) },
                onReadyClick = { component.postIntent(CommonScannerRootComponent.Intent.SgCheckReady) }
            )
            is CommonScannerRootComponent.Child.SingleScan -> child.component.Content()
            is CommonScannerRootComponent.Child.LayoutSelection -> LayoutSelectionContent(child.component)
            is CommonScannerRootComponent.Child.PhotoViewer -> child.component.Content()
            is CommonScannerRootComponent.Child.PrintSettings -> PrintSettingsRootContent(child.component)
            is CommonScannerRootComponent.Child.PlanogramPlacement -> child.component.Content()
            is CommonScannerRootComponent.Child.PrintAttachment -> child.component.Content()
            is CommonScannerRootComponent.Child.Print -> PrintPriceTagRootContent(child.component)
            is CommonScannerRootComponent.Child.Planogram -> child.component.Content()
            is CommonScannerRootComponent.Child.PdfViewer -> child.component.Content()
        }
    }
}

/**
 * Shows the marking check screen with the scanner's bottom bar and a snackbar host. The buttons
 * only invoke the callbacks, which the caller wires to root intents, so the root component decides
 * what each action does.
 */
@Composable
private fun SgCheckResultContent(
    markingCheck: MarkingCheckRootComponent,
    messageHostState: AuraMessageHostState,
    onLayoutSettingsClick: () -> Unit,
    onAddPrintQueueClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // navigationBarsPadding keeps the bottom bar above the system navigation bar. The bar is built
    // with its extra buttons enabled, and its save action is the Ready callback.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        bottomBar = {
            CommonScannerBottomBar(
                null,
                isBottomBarExtraButtonsEnabled = true,
                onLayoutSettingsClick = onLayoutSettingsClick,
                onAddPrintQueueClick = onAddPrintQueueClick,
                onSaveClick = onReadyClick
            )
        },
        snackbarHost = {
            AuraMessageHost(hostState = messageHostState)
        }
    ) { paddingValues: PaddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // Applying the Scaffold's paddingValues keeps this content from sitting under the
            // bottom bar. The content is anchored to the top start of the remaining area.
            MarkingCheckRootContent(markingCheck)
        }
    }
}
