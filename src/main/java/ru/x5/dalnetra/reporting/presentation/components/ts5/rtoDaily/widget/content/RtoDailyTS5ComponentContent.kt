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
                    sells = "4579456.5",
                    delivered = "34566.6",
                    percent = "45.2",
                    sum = "56433455.2",
                    time = "14 сентября, 15:44",
                    highlight = true,
                )
            ),
            modifier = Modifier,
            onAction = { },
            onIntent = { }
        )

        // Same values as above with highlight off, so the two renderings can be compared directly.
        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Content(
                data = RtoDailyTS5WidgetUitItem(
                    sells = "4579456.5",
                    delivered = "34566.6",
                    percent = "45.2",
                    sum = "56433455.2",
                    time = "14 сентября, 15:44",
                    highlight = false,
                )
            ),
            modifier = Modifier,
            onAction = { },
            onIntent = { }
        )

        // The figures are display strings, so placeholder text must fit the same slots as
        // formatted numbers.
        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Content(
                data = RtoDailyTS5WidgetUitItem(
                    sells = "н/д",
                    delivered = "н/д",
                    percent = "н/д",
                    sum = "н/д",
                    time = "14 сентября, 15:44",
                    highlight = false,
                )
            ),
            modifier = Modifier,
            onAction = { },
            onIntent = { }
        )

        RtoDailyWidgetComponentContent(
            state = RtoDailyWidgetTS5Component.State.Loading,
            modifier = Modifier,
            onAction = { },
            onIntent = { }
        )
    }
}
