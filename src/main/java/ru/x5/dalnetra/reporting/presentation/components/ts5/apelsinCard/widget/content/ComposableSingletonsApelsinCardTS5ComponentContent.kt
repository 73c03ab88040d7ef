/*
 * Defines a composable block in a flow-column scope that draws the card content twice, one above
 * the other. The first call passes a Success state built from fixed sample values with the flag
 * set to true. The second passes the Loading state. Both calls use a bare Modifier and empty
 * callbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.component.ApelsinCardTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.model.ApelsinCardTS5UI

internal object ComposableSingletonsApelsinCardTS5ComponentContent {
    val lambda1065941063: @Composable FlowColumnScope.() -> Unit = {
        ApelsinCardTS5ComponentContent(ApelsinCardTS5Component.State.Success(ApelsinCardTS5UI("255",RawInt(25) ,"255", "255",RawInt(25), "255", "2555",RawInt(25), "25555", "21 July 2022"), true), Modifier, {}, {})
        ApelsinCardTS5ComponentContent(ApelsinCardTS5Component.State.Loading, Modifier, {}, {})
    }
}
