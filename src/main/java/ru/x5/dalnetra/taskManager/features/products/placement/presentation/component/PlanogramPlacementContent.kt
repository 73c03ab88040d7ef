package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader

private val BOTTOM_SHEET_PEEK_HEIGHT = 92.dp

// Placement screen entry point: reads the current state and snackbar from the base
// screen scope and wires the component's intent and route handlers into the content.
@Composable
fun PlanogramPlacementComponent.Content() = BaseScreenComponentContent(this) {
    // Keyed on the component, so the same handler instances are reused across recompositions and
    // rebuilt only when the component changes. Fresh lambdas on each pass would give the child new
    // parameters every time.
    val onIntent = remember(this@Content) { this@Content::onIntent }
    val onRoute = remember(this@Content) { this@Content::onRoute }
    PlanogramPlacementContent(
        uiState = uiState.value,
        snackbarHost = snackbar,
        onIntent = onIntent,
        onRoute = onRoute,
    )
}

@Composable
private fun PlanogramPlacementContent(
    uiState: PlanogramPlacementComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (PlanogramPlacementComponent.Intent) -> Unit,
    onRoute: (PlanogramPlacementComponent.Route) -> Unit,
) = LegacyFullScreenLoader(uiState.isLoading) {
}
