package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthWidget
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

/**
 * Внутренние хранилища composable-lambda'; не применять вручную.
 */
internal object `ComposableSingletons$HealthWidgetComponentContentKt` {
    /**
     * Renders the widget three times in a flow column: Content with sample values, then Loading,
     * then Empty, all with the same cluster name. Every callback is a no-op, so taps and refresh
     * change nothing. The errors chart gets seven points from 5 to 15. Databases and logs both
     * show 1 with NORMAL status. No modifier is passed, so the caller adds no extra modifiers.
     */
    internal val `lambda$227004845`: @Composable FlowColumnScope.() -> Unit = {
        val contentState = HealthWidgetComponent.State.Content(
            healthContent = UiHealthWidget(
                id = 1,
                databases = UiValueInfo(
                    value = 1f.toRawData(),
                    status = UiHealthStatus.NORMAL,
                ),
                logs = UiValueInfo(
                    value = 1f.toRawData(),
                    status = UiHealthStatus.NORMAL,
                ),
                errorsList = UiChartList(
                    elements = listOf(
                        7f, 5f, 8f, 9f, 15f, 10f, 13f
                    )
                ),
            )
        )

        HealthWidgetComponentContent(
            state = contentState,
            title = "Москва 03 Север 1",
            onWidgetClick = {},
            onRefreshClick = { }
        )

        val loadingState = HealthWidgetComponent.State.Loading

        HealthWidgetComponentContent(
            state = loadingState,
            title = "Москва 03 Север 1",
            onWidgetClick = {},
            onRefreshClick = { }
        )

        val emptyState = HealthWidgetComponent.State.Empty(0)

        HealthWidgetComponentContent(
            state = emptyState,
            title = "Москва 03 Север 1",
            onWidgetClick = {},
            onRefreshClick = { }
        )
    }
}
