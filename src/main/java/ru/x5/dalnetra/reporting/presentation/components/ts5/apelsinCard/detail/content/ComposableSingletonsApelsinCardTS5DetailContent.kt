/*
 * Holds a fixed composable lambda that renders ApelsinCardTS5DetailContent with the header and
 * table both Loading, filtering disabled and the switch visible. Every callback is an empty
 * lambda, so no interaction changes anything.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.ApelsinCardTS5DetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.ApelsinCardTS5HeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.ApelsinCardTS5TableState

/**
 * The FlowColumnScope receiver means this lambda can only be invoked inside a FlowColumn content
 * block. As a top-level val, it is created once and reused.
 */
private val previewContent: @Composable FlowColumnScope.() -> Unit = {
    ApelsinCardTS5DetailContent(
        component = ApelsinCardTS5DetailState(
            headerState = ApelsinCardTS5HeaderState.Loading,
            tableState = ApelsinCardTS5TableState.Loading,
            isFilterEnable = false,
        ),
        modifier = Modifier,
        widgetType = WidgetType.APELSIN_TS5,
        onReloadWidget = {},
        onSelectPeriod = {},
        onChangeFilterExpanded = {},
        onSwitchCardType = {},
        isSwitchVisible = true,
    )
}
