/*
 * Defines composable lambdas for 16-size minus and plus icons, and a FlowColumnScope block that
 * renders two ProductCardCounterLarge samples at count 2345.0 with no-op callbacks.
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

// Preview content: the large counter with default state, then with an explicit state
private val counterLargePreviewContent: @Composable FlowColumnScope.() -> Unit = @Composable {
    // The remembered empty lambdas keep each callback the same instance across recompositions;
    // unlike the smaller counter, no unit or count-change handler is passed.
    ProductCardCounterLarge(
        currentCount = 2345.0,
        onDecrease = remember { {} },
        onIncrease = remember { {} }
    )

    // The only difference from the first sample is the explicit unplugged = false.
    ProductCardCounterLarge(
        currentCount = 2345.0,
        unplugged = false,
        onDecrease = remember { {} },
        onIncrease = remember { {} }
    )
}
