/*
 * Keeps two icon composables, a price tag and a filled percent label. Both come from the X24 icon
 * set, use the theme's onSurfaceVariant colour and have no content description.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LabelPercentFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

public object ComposableSingletonsPriceTagPrintFirstBottomSheetContent {
    /**
     * The lambda is created once, when the object is first initialised, and the same instance is
     * reused afterwards.
     */
    private val priceTagIconLambda: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.PriceTag,
            color = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )
    }

    private val labelPercentFilledIconLambda: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.LabelPercentFilled,
            color = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )
    }

    /**
     * Returns the stored lambda rather than building a new one, so every caller gets the same
     * instance.
     */
    public val priceTagIcon: @Composable () -> Unit
        get() = priceTagIconLambda

    public val labelPercentFilledIcon: @Composable () -> Unit
        get() = labelPercentFilledIconLambda
}
