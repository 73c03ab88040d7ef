/*
 * Holds a composable lambda that draws the losses widget twice in a flow column: first filled from
 * a Content state with fixed sample values, then in the Loading state, so both looks appear
 * together.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.component.LossesWidgetComponent

/**
 * Keeps the lambda in an object property, so it is built once, when the object is first used, and
 * then reused.
 */
internal object ComposableSingletons {

    /**
     * Both widget calls pass empty lambdas as the last two arguments, so calling those callbacks
     * here has no effect.
     */
    object LossesComponentContentKt {
        // Preview content: the widget with sample data, then the widget in its loading state.
        @get:JvmName("getLambda\$_1616992915\$ru_x5_dalnetra_dorvelio_reporting_presentation")
        val `lambda$_1616992915`: @Composable FlowColumnScope.() -> Unit = {
            val state = LossesWidgetComponent.State.Content(
                "5160606",
                "19.97",
                "1.6",
                "100.0",
                "100.0",
                "июль",
                "2022-07-01",
                false,
            )
            LossesWidgetComponentContent(
                state,
                Modifier,
                {},
                {}
            )
            val state1 = LossesWidgetComponent.State.Loading
            LossesWidgetComponentContent(
                state1,
                Modifier,
                {},
                {}
            )
        }
    }
}
