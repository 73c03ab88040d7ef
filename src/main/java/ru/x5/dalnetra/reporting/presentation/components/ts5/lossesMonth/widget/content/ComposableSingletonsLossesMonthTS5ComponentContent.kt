/*
 * Holds a composable lambda that renders LossesMonthTS5ComponentContent three times inside a
 * FlowColumnScope, using fixed sample states and no-op callbacks, so the widget's states can be
 * previewed side by side.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component

object ComposableSingletonsLossesMonthTS5ComponentContent {
    // Preview content: two Content states with different plan values and the Loading state
    internal val lambda: @Composable FlowColumnScope.() -> Unit = {
        LossesMonthTS5ComponentContent(
            state = LossesMonthTS5Component.State.Content(
                monthName = "июль",
                factLossesPct = 80.0.toUi(),
                factLossesValue = 70.toUi(),
                planLossesPct = 80.0.toUi()
            ),
            modifier = Modifier,
            onIntent = {

            },
            emitEffect = {

            }
        )

        LossesMonthTS5ComponentContent(
            state = LossesMonthTS5Component.State.Content(
                monthName = "июль",
                factLossesPct = 80.0.toUi(),
                factLossesValue = 70.toUi(),
                planLossesPct = 70.0.toUi()
            ),
            modifier = Modifier,
            onIntent = {

            },
            emitEffect = {

            }
        )

        LossesMonthTS5ComponentContent(
            state = LossesMonthTS5Component.State.Loading,
            modifier = Modifier,
            onIntent = {

            },
            emitEffect = {

            }
        )
    }
}
