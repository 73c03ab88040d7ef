/*
 * Holds composable lambdas: two draw 16-size minus and plus icons from HaloIcons, and a
 * FlowColumnScope block lays out two ProductCardCounter samples that share the same unit string
 * and no-op callbacks.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus

private val minusIcon: @Composable () -> Unit = { HaloIcons.X16.minus.Icon() }
private val plusIcon: @Composable () -> Unit = { HaloIcons.X16.plus.Icon() }

// Preview content: a fractional count with default availability and state, then a whole count
private val counterPreviewContent: @Composable FlowColumnScope.() -> Unit = @Composable {
    // Each callback is wrapped in remember so the same empty lambda is kept across recompositions;
    // 2345.01 has a fractional part, unlike the 2345.0 below.
    ProductCardCounter(
        currentCount = 2345.01,
        uom = "шт",
        onDecrease = remember { {} },
        onIncrease = remember { {} },
        onCountChange = remember { {} }
    )

    // Sets unplugged = false explicitly, where the first sample leaves it to its default.
    ProductCardCounter(
        currentCount = 2345.0,
        uom = "шт",
        unplugged = false,
        onDecrease = remember { {} },
        onIncrease = remember { {} },
        onCountChange = remember { {} }
    )
}
