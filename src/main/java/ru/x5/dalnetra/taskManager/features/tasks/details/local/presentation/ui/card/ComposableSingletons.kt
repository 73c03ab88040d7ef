/*
 * Holds composable lambdas as top-level values: a clock-history icon, a column that stacks four
 * LocalInventoryProductCardControlFooter states, and a padded Surface that draws that column. The
 * Surface lambda uses the column lambda directly as its content, so their order in this file
 * matters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clockHistory
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal val lambda115145459: @Composable () -> Unit = {
    Icon(HaloIcons.X16.clockHistory)
}

// Preview column showing every footer state.
internal val lambda248494883: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Quantity is passed as text, here with one decimal place, and the unit is ST.
        LocalInventoryProductCardControlFooter(
            state = ControlFooterState.FullControls(
                quantity = "15.0",
                unit = ProductUnit.ST,
            ),
        )
        LocalInventoryProductCardControlFooter(
            state = ControlFooterState.FullControls(
                quantity = "150.0",
                unit = ProductUnit.KG,
            ),
        )
        // An empty quantity string shows how the full controls look before any amount is entered.
        LocalInventoryProductCardControlFooter(
            state = ControlFooterState.FullControls(
                quantity = "",
                unit = ProductUnit.KG,
            ),
        )
        // HistoryOnly takes no quantity or unit, unlike FullControls.
        LocalInventoryProductCardControlFooter(
            state = ControlFooterState.HistoryOnly,
        )
    }
}

/**
 * Top-level vals are set up in file order, so lambda248494883 must stay above this one or content
 * would be null here.
 */
internal val lambda1986100098: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.padding(16.dp),
        color = HaloTheme.colors.surfaceContainerLow,
        content = lambda248494883,
    )
}
