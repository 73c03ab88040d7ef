package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.component.QuicklyWidgetComponent

// Preview body: the widget with sample content and the widget in the loading state.
internal val quicklyComponentContentPreview: @Composable FlowColumnScope.() -> Unit = {
    QuicklyWidgetComponentContent(
        state = QuicklyWidgetComponent.State.Content(
            ordersCount = 44200.toUi(),
            month = "ноябрь",
            pickingSpeed = 83.3.toUi(),
            defectRate = 12.2.toUi()
        ),
        modifier = Modifier,
        navigateToDetails = remember { { } },
        onRefreshClick = remember { { } }
    )

    QuicklyWidgetComponentContent(
        state = QuicklyWidgetComponent.State.Loading,
        modifier = Modifier,
        navigateToDetails = remember { { } },
        onRefreshClick = remember { { } }
    )
}
