/*
 * Holds a preview lambda that renders PriceVerificationComponentContent inside a FlowColumnScope
 * with sample Content data and click handlers that do nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.analytics.common.noData.toRawDataWithPercentage
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.component.PriceVerificationComponent

object `ComposableSingletons$PriceVerificationComponentContentKt` {
    // Preview body: sample content state with no-op click handlers
    internal val `lambda$642439974`: @Composable (FlowColumnScope.() -> Unit) = {
        val state: PriceVerificationComponent.State = PriceVerificationComponent.State.Content(
            total = 100.toRawDataWithPercentage(),
            correct = 66.toRawDataWithPercentage(),
            wrong = 34.toRawDataWithPercentage(),
            pluTotal = 300.toRawDataWithPercentage()
        )
        PriceVerificationComponentContent(
            state,
            onRefreshClick = {},
            onClick = {},
        )
    }
}
