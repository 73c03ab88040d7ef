/*
 * Shows the daily widget in four variants, one after another, inside a FlowColumnScope. Two
 * Content states differ only in planCompleted, a third Content has every text field set to the
 * same string with planCompleted true, and the last is Loading. All callbacks are no-ops, so
 * tapping refresh or details here does nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.component.RtoDailyWidgetComponent

private object ComposableSingletons {
    object RtoDailyUIKt {
        /**
         * The amounts are passed as raw digit strings and updatedAt is left null in every variant.
         * Each call omits the modifier argument, so the widget's own default modifier applies.
         */
        val lambda: @Composable FlowColumnScope.() -> Unit = {
            val content = RtoDailyWidgetComponent.State.Content(planMoney = "42200999", salesTodayMoney = "92200999", moneyLeft = "2000", percentLeft ="22" )
            WidgetRtoDailyUI(
                state     = content,
                onRefresh = { },
                navigateToDetails = { },
            )
            val content2 = RtoDailyWidgetComponent.State.Content(planMoney = "42200999", salesTodayMoney = "92200999", moneyLeft = "2000", percentLeft ="22", planCompleted = true )
            WidgetRtoDailyUI(
                state     = content2,
                onRefresh = { },
                navigateToDetails = { },
            )
            val content3 = RtoDailyWidgetComponent.State.Content(planMoney = "н/д", salesTodayMoney = "н/д", moneyLeft = "н/д", percentLeft ="н/д", planCompleted = true )
            WidgetRtoDailyUI(
                state     = content3,
                onRefresh = { },
                navigateToDetails = { },
            )
            WidgetRtoDailyUI(
                state     = RtoDailyWidgetComponent.State.Loading,
                onRefresh = { },
                navigateToDetails = { },
            )
        }
    }
}
