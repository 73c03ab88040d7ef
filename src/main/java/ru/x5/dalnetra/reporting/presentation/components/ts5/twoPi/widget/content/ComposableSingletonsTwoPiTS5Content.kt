/*
 * Holds a composable lambda that draws the two-pi widget content twice inside a flow column: once
 * with fixed sample figures and once in the loading state.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component.TwoPiTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.model.TwoPiWidgetUi

/**
 * Both calls pass a plain Modifier and no-op click and retry handlers, so only the state differs;
 * the sample sets the surplus colour flag to false and the write-off flag to true.
 */
internal val lambda: @Composable FlowColumnScope.() -> Unit = {
    TwoPiTS5ComponentContent(
        state = TwoPiTS5Component.State.Content(
            TwoPiWidgetUi(
                surplusPct = "3.3",
                surplusPctColor = false,
                writeoffShortagePct = "2.6",
                writeoffShortagePctColor = true,
                decision = true
            )
        ),
        modifier = Modifier,
        onClick = {},
        onErrorRetryClick = {}
    )
    TwoPiTS5ComponentContent(
        state = TwoPiTS5Component.State.Loading,
        modifier = Modifier,
        onClick = {},
        onErrorRetryClick = {}
    )
}
