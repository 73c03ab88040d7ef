/*
 * Draws a fixed-height, bordered quantity stepper with a minus button, the formatted count and a
 * plus button in one row. ProductCardCounterLarge holds no state: clicks go to the caller's
 * lambdas, so the shown number changes only when the caller passes a new count. Both buttons go
 * through CounterButton, which gives them the same size and colors. The minus button also turns
 * off once the count is zero or below.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

/**
 * Applied through requiredHeight, so the counter stays 60dp even when the parent's constraints are
 * tighter or looser.
 */
private val RequiredHeight = 60.dp

@Composable
internal fun ProductCardCounterLarge(
    count: Double,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
) {
    val shape = HaloTheme.shapes.xLarge
    val stroke = BorderStroke(
        width = 1.dp,
        color = HaloTheme.colors.primaryContainer
    )
    // IntrinsicSize.Min sizes the surface to its content's minimum intrinsic width, so the
    // weighted middle Box does not push the counter across all available width.
    Surface(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .requiredHeight(RequiredHeight),
        shape = shape,
        border = stroke,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m5),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Minus stays off at zero or below. For example, count 0.0 with enabled true gives
            // false, so the UI cannot drive the count negative. Plus below checks only enabled and
            // has no upper limit.
            CounterButton(
                onClick = onMinusClick,
                modifier = Modifier.testTag("CounterButton_Minus"),
                enabled = enabled && count > 0
            ) {
                Icon(
                    painter = painterResource(R.drawable.pic_minus),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
            // Only the count area is inside this provider, so it drops the minimum touch size
            // there. The two buttons sit outside it and keep the theme's minimum interactive size.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified
            ) {
                // weight(1f) gives the count the row width left between the two buttons. Under the
                // intrinsic-min surface, that width comes from the text's own minimum width.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = HaloTheme.spacings.m2),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier
                            .padding(
                                vertical = HaloTheme.spacings.m4,
                                horizontal = HaloTheme.spacings.m1
                            ),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                    ) {
                        // The count is formatted again on each recomposition, and maxLines = 1
                        // keeps longer numbers from wrapping the row.
                        Text(
                            text = decimalFormatter(2, true)
                                .format(count),
                            modifier = Modifier.alignByBaseline(),
                            maxLines = 1,
                            style = HaloTheme.typography.textLineMedium
                        )
                    }
                }
            }
            CounterButton(
                onClick = onPlusClick,
                modifier = Modifier.testTag("CounterButton_Plus"),
                enabled = enabled
            ) {
                Icon(
                    painter = painterResource(R.drawable.pic_plus),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}

/**
 * Shared 32dp filled icon button. When enabled is false, it stops handling clicks and uses the
 * disabled colors from ProductCardActionDefaults.
 */
@Composable
private fun CounterButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    val colors = ProductCardActionDefaults.iconButtonColors()
    FilledIconButton(
        onClick = onClick,
        modifier = modifier.size(32.dp),
        enabled = enabled,
        colors = colors,
    ) {
        content()
    }
}

@Preview
@Composable
private fun ProductCardCounterLargePreview() = HaloThemeFlowColumnPreview {
    // A count of 2.0 keeps both buttons enabled in the preview.
    ProductCardCounterLarge(
        count = 2.0,
        onPlusClick = {},
        onMinusClick = {},
    )
}
