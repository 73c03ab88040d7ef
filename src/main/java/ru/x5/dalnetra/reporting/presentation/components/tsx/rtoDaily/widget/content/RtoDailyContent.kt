/*
 * Binds the component to WidgetRtoDailyUI. The current uiState value is rendered, a refresh tap is
 * posted as a Refresh intent, and the caller's navigation callback and modifier are passed
 * straight through.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.component.RtoDailyWidgetComponent

@Composable
fun RtoDailyWidgetComponent.Content(
    modifier      : Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        WidgetRtoDailyUI(
            state     = uiState.value,
            onRefresh = { postIntent(RtoDailyWidgetComponent.Intent.Refresh) },
            navigateToDetails   = navigateToDetails,
            modifier  = modifier,
        )
    }
}
