package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.component.RtoDailyWidgetTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.model.RtoDailyTS5WidgetUitItem

/**
 * Shows the highlighted and plain content, the placeholder-text case and Loading together, so each
 * rendering can be checked in one preview.
 */
@Preview
@Composable
private fun RtoDailyWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // The callbacks are empty because the preview only renders and never reacts to input.
        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Content(
                data = RtoDailyTS5WidgetUitItem(
                    salesToday = "4579456.5",
                    plan = "34566.6",
                    remainPct = "45.2",
                    remainRub = "56433455.2",
                    updatedAt = "14 сентября, 15:44",
                    planCompleted = true,
                )
            ),
            modifier = Modifier,
            navigateToDetails = { },
            onRefreshClick = { }
        )

        // Same values as above with highlight off, so the two renderings can be compared directly.
        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Content(
                data = RtoDailyTS5WidgetUitItem(
                    salesToday = "4579456.5",
                    plan = "34566.6",
                    remainPct = "45.2",
                    remainRub = "56433455.2",
                    updatedAt = "14 сентября, 15:44",
                    planCompleted = false,
                )
            ),
            modifier = Modifier,
            navigateToDetails = { },
            onRefreshClick = { }
        )

        // The figures are display strings, so placeholder text must fit the same slots as
        // formatted numbers.
        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Content(
                data = RtoDailyTS5WidgetUitItem(
                    salesToday = "н/д",
                    plan = "н/д",
                    remainPct = "н/д",
                    remainRub = "н/д",
                    updatedAt = "14 сентября, 15:44",
                    planCompleted = false,
                )
            ),
            modifier = Modifier,
            navigateToDetails = { },
            onRefreshClick = { }
        )

        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Loading,
            modifier = Modifier,
            navigateToDetails = { },
            onRefreshClick = { }
        )
    }
}
