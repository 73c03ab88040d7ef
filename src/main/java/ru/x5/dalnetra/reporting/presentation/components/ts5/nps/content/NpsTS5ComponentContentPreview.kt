/*
 * Shows an IDE preview of NpsTS5ComponentContent in two states, stacked in one themed column: a
 * filled Content state, then Loading. All callbacks are empty lambdas, so clicks in the preview do
 * nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.content

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.noData.toRawDataWithPercentage
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.component.NpsTS5Component

@Preview(showBackground = true)
@Composable
fun NpsTS5ComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // The index comes from toRawDataWithPercentage on 25, so the preview shows the value
        // formatted as a percentage, next to a sample month name.
        NpsTS5Component.State.Content(
            monthName = "июль",
            index = 25.toRawDataWithPercentage()
        )
            .let { content ->
                NpsTS5ComponentContent(
                    state = content,
                    navigateToDetails = {},
                    onRefreshClick = {},
                    modifier = Modifier,
                )
            }
        // Loading is rendered below the filled card so the placeholder and the filled layout can
        // be compared side by side.
        val loading = NpsTS5Component.State.Loading
        NpsTS5ComponentContent(
            state = loading,
            navigateToDetails = {},
            onRefreshClick = {},
            modifier = Modifier,
        )
    }
}
