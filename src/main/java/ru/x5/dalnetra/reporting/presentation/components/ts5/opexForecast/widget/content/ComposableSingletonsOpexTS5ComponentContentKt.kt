/*
 * Renders the OPEX widget content three times with fixed values inside a flow column: first a
 * content state, then a second content state, then the loading state. Each call gets the bare
 * Modifier and empty refresh and settings callbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.component.OpexTS5Component

/**
 * Keeps the lambda in one shared object-level instance, so callers reuse the same value instead of
 * creating a new one each time.
 */
object ComposableSingletonsOpexTS5ComponentContentKt {
    /**
     * The two content states differ only in their predictions: 90 against a bet of 80 with equal
     * yearly benefit of 1,000,000, then 70 against 80 with benefit rising by 100,000 to 1,100,000.
     */
    internal val `lambda$918121185`: @Composable (FlowColumnScope.() -> Unit) =
        {
            val content = OpexTS5Component.State.Content(
                betTitle = "июль",
                bet = 80.00.toUi(),
                benefitForYear = 1_000_000.00.toUi(),
                predictionBet = 90.00.toUi(),
                predictionBenefitForYear = 1_000_000.00.toUi()
            )
            OpexTS5ComponentContent(
                state = content,
                modifier = Modifier,
                onRefreshClick = {},
                onSettingsClick = {}
            )
            val contentIncrease = OpexTS5Component.State.Content(
                betTitle = "июль",
                bet = 80.00.toUi(),
                benefitForYear = 1_000_000.00.toUi(),
                predictionBet = 70.00.toUi(),
                predictionBenefitForYear = 1_100_000.00.toUi()
            )
            OpexTS5ComponentContent(
                state = contentIncrease,
                modifier = Modifier,
                onRefreshClick = {},
                onSettingsClick = {}
            )
            OpexTS5ComponentContent(
                state = OpexTS5Component.State.Loading,
                modifier = Modifier,
                onRefreshClick = {},
                onSettingsClick = {}
            )
        }
}
