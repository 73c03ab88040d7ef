package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.Content as BottlingDateBottomSheetContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.Content as EditQuantityBottomSheetContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack.Content as VeterinaryRiskStackBottomSheetContent

@Deprecated("")
@Composable
fun ShipmentPositionComponent.Content() {
    BaseScreenComponentContent(this) {
        // The handlers are remembered per component so each recomposition passes the same lambda
        // instances, letting ShipmentPositionContent skip recomposing when only uiState is
        // unchanged.
        ShipmentPositionContent(
            uiState = uiState.value,
            onIntent = remember(this@Content) { this@Content::postIntent },
            onRoute = remember(this@Content) { this@Content::onRoute },
            snackbarHost = snackbar,
        )
    }

    // subscribeAsState turns the Decompose slot into Compose state, so opening or closing a sheet
    // recomposes this block.
    val bottomSheetSlot by this.bottomSheet.subscribeAsState()
    // The sheet is emitted after the screen content, so it is drawn above it; a null child means
    // no sheet is open and nothing is drawn.
    when (val current = bottomSheetSlot.child?.instance) {
        null -> {}
        is ShipmentPositionComponent.Child.BottlingDateChild -> BottlingDateBottomSheetContent(current.component)
        is ShipmentPositionComponent.Child.EditQuantityChild -> EditQuantityBottomSheetContent(current.component)
        is ShipmentPositionComponent.Child.VeterinaryRiskStackChild -> VeterinaryRiskStackBottomSheetContent(current.component)
    }
}

private const val VETERINARY_POSITION_STACK_KEY_PREFIX = "veterinary_position_stack_"
private const val BOTTLING_DATE_KEY_PREFIX = "bottling_date_"

private const val FOOTER_BAR_HEIGHT_DP = 72

@Composable
private fun ShipmentPositionContent(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    onRoute: (ShipmentPositionComponent.Route) -> Unit,
    snackbarHost: @Composable () -> Unit,
) {
    // Starts visible and survives configuration changes; ScaffoldContent receives the same state
    // and can hide the footer.
    val footerVisibilityState = rememberSaveable { mutableStateOf(true) }

    LegacyFullScreenLoader(visible = uiState.isLoading) {
        Scaffold(
            modifier = Modifier
                .navigationBarsPadding(),
            topBar = {
                TopBar(uiState, onIntent)
            },
            snackbarHost = { snackbarHost() },
            bottomBar = {
                uiState.position?.also { position ->
                    if (footerVisibilityState.value) {
                        // The footer appears only once a position is loaded and visibility is on;
                        // imePadding keeps it above the keyboard.
                        PositionFooter(
                            uiState = uiState,
                            position = position,
                            onIntent = onIntent,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .imePadding()
                        )
                    }
                }
            }
        ) { paddingValues ->
            ScaffoldContent(uiState = uiState, paddingValues = paddingValues, footerVisibilityState = footerVisibilityState, onIntent = onIntent)
        }
    }

}
