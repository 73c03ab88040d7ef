/*
 * Holds a preview lambda that renders the share-cafe widget content twice inside a flow column:
 * once with filled sample values and once in the loading state. Both calls pass a plain Modifier
 * and no-op refresh and show-all callbacks, so nothing reacts to clicks.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.component.ShareCafeWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.model.ShareCafeWidgetUitItem

internal object ComposableSingletonsShareCafeWidgetContentKt {
    // Preview content: the widget with sample data and in the loading state.
    val previewContent: @Composable FlowColumnScope.() -> Unit = {
        ShareCafeWidgetComponentContent(
            state = ShareCafeWidgetComponent.State.Content(
                data = ShareCafeWidgetUitItem(
                    yearValue = "2,09%",
                    yearValueColor = "black",
                    monthValue = "3,09%",
                    monthTitle = "январь",
                    tsxPartsAreEqual = true,
                    forecastColor = "black",
                ),
            ),
            modifier = Modifier, onRefresh = {},
            onShowAllClick = {},
        )

        ShareCafeWidgetComponentContent(
            state = ShareCafeWidgetComponent.State.Loading,
            modifier = Modifier, onRefresh = {},
            onShowAllClick = {},
        )
    }
}
