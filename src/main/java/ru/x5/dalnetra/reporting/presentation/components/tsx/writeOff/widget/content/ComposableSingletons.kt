/*
 * Defines a preview composable that draws `WidgetWriteOffComponentContent` three times in order.
 * The first two use content states that differ only in `isWriteOffsNormal`, so they show the
 * widget side by side with the flag off and on. The third shows the loading state. Every callback
 * is a no-op and each call gets a bare `Modifier`, so nothing reacts to taps or reloads.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component.WidgetWriteOffUiState

/**
 * The lambda has the `FlowColumnScope` receiver, so it can run only inside a `FlowColumn`, which
 * lays out the three widgets in a column that wraps when space runs out.
 */
@Suppress("UndocumentedPublicProperty")
object ComposableSingletons {

    /**
     * Preview content: two filled widgets (write-offs above and within the norm) and a loading widget.
     */
    internal val lambda387968360: @Composable FlowColumnScope.() -> Unit = {
        val contentState = WidgetWriteOffUiState.Content(
            monthTitle = "Июль",
            percentWriteOff = "19.98",
            valueWriteOff = "44552345",
            deltaWriteOff = "19.98",
            isWriteOffsNormal = false
        )

        val contentState2 = WidgetWriteOffUiState.Content(
            monthTitle = "Июль",
            percentWriteOff = "19.98",
            valueWriteOff = "44552345",
            deltaWriteOff = "19.98",
            isWriteOffsNormal = true
        )

        val loadingState = WidgetWriteOffUiState.Loading

        WidgetWriteOffComponentContent(
            state = contentState,
            onExpandWidget = {},
            reload = {},
            modifier = Modifier,
        )

        WidgetWriteOffComponentContent(
            state = contentState2,
            onExpandWidget = {},
            reload = {},
            modifier = Modifier,
        )

        WidgetWriteOffComponentContent(
            state = loadingState,
            onExpandWidget = {},
            reload = {},
            modifier = Modifier,
        )
    }
}
