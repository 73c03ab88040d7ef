/*
 * Renders the main indicator widget from the component's current UI state. A refresh tap becomes a
 * Refresh intent posted back to the component, and the navigation callback is passed through
 * unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorUIIntent

@Composable
internal fun TS5MainIndicatorComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) {
    BaseComponentContent(this) {
        // The state is read here during composition. The caller's modifier is applied to the inner
        // UI, not to the base wrapper.
        TS5MainIndicatorUI(
            data = uiState.value,
            onRefresh = { postIntent(TS5MainIndicatorUIIntent.Refresh) },
            modifier = modifier,
            navigateToDetails = navigateToDetails,
        )
    }
}
