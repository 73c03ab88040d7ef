/*
 * Keeps one stored composable lambda that, run in a FlowColumnScope, draws RtoForecastTS5Content
 * three times, and hands it out through a getter; the lambda is built once, when the object is
 * first used.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.component.RtoForecastTS5Component

/**
 * The suppression covers the backtick-quoted property and function names; inside the lambda, the
 * two Content states differ only by swapping their third and fourth arguments (100 and 120 against
 * 120 and 100), and every callback is empty, so interactions do nothing.
 */
@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$RtoForecastTS5ContentKt` {
    // Preview content: two filled states and a loading state
    private var `lambda-87325083`: @Composable FlowColumnScope.() -> Unit =
        {
            RtoForecastTS5Content(
                RtoForecastTS5Component.State.Content(
                    "15 июля",
                    95,
                    100,
                    120,
                    1,
                    100,
                ),
                {
                },
                {
                },
                Modifier,
            )
            RtoForecastTS5Content(
                RtoForecastTS5Component.State.Content(
                    "15 июля",
                    95,
                    120,
                    100,
                    1,
                    100,
                ),
                {
                },
                {
                },
                Modifier,
            )
            RtoForecastTS5Content(
                RtoForecastTS5Component.State.Loading,
                {
                },
                {
                },
                Modifier,
            )
        }

    /**
     * Returns the stored lambda itself on every call; nothing here reassigns the private property,
     * so all callers share one instance.
     */
    fun `getLambda$_87325083$ru_x5_dalnetra_dorvelio_reporting_presentation`(): @Composable FlowColumnScope.() -> Unit =
        `lambda-87325083`
}
