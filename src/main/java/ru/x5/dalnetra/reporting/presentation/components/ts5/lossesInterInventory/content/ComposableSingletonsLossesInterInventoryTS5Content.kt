/*
 * Renders three previews of the widget one after another in a flow column, so the equal-plan,
 * below-plan and loading cases can be compared in one place. Every callback is an empty remembered
 * lambda, so taps in the preview do nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.component.LossesInterInventoryTS5Component

@Composable
fun FlowColumnScope.LossesInterInventoryTS5ContentPreview() {
    // Fact and plan percentages are equal here, and isAbovePlan is not passed, so it stays false.
    LossesInterInventoryTS5ComponentContent(
        state = LossesInterInventoryTS5Component.State.Content(
            monthName = "июль",
            factLossesPct = 80.0.toUi(),
            factLossesValue = 70.toUi(),
            planLossesPct = 80.0.toUi(),
        ),
        onRefreshClick = remember { {} },
        navigateToDetails = remember { {} },
        modifier = Modifier,
    )

    // Same month and fact as above, but with a lower plan percentage (fact 80 against plan 70),
    // while isAbovePlan still keeps its false default.
    LossesInterInventoryTS5ComponentContent(
        state = LossesInterInventoryTS5Component.State.Content(
            monthName = "июль",
            factLossesPct = 80.0.toUi(),
            factLossesValue = 70.toUi(),
            planLossesPct = 70.0.toUi(),
        ),
        onRefreshClick = remember { {} },
        navigateToDetails = remember { {} },
        modifier = Modifier,
    )

    // Loading case, which carries no data.
    LossesInterInventoryTS5ComponentContent(
        state = LossesInterInventoryTS5Component.State.Loading,
        onRefreshClick = remember { {} },
        navigateToDetails = remember { {} },
        modifier = Modifier,
    )
}
