/*
 * Renders a compact quantity stepper for a product card: a minus button, a tappable field showing
 * the formatted count with an optional unit label, and a plus button, all inside one shaped
 * surface. The caller owns the count and only receives click callbacks, so the component holds no
 * state and never changes the number itself. Both buttons go through one private helper that fixes
 * their size and colors. A preview shows a fractional count with a unit label.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.minus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

/**
 * The count is display-only, and each button just forwards its click. The enabled flag gates both
 * buttons but not the count field, whose clickability depends only on whether onCountClick is
 * supplied.
 */
@Composable
internal fun ProductCardCounter(
    count: Double,
    modifier: Modifier = Modifier,
    unitName: String? = null,
    enabled: Boolean = true,
    onCountClick: (() -> Unit)? = null,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = ProductCardActionDefaults.shape,
    ) {
        // The row is sized to its children's minimum intrinsic width, raised to at least MinWidth.
        // The weighted middle box takes whatever width is left after the two fixed-size buttons.
        Row(
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .defaultMinSize(minWidth = ProductCardActionDefaults.MinWidth)
                .padding(ProductCardActionDefaults.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The minus button is enabled only while count is above zero, so with count = 0.0 (or
            // below) only plus responds, even when enabled is true.
            CounterButton(
                onClick = onMinusClick,
                modifier = Modifier.testTag("CounterButton_Minus"),
                enabled = enabled && count > 0,
            ) {
                Icon(
                    imageVector = HaloIcons.X24.minus,
                    contentDescription = null,
                )
            }

            // The count field is laid out without the minimum interactive size
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                // Clipping comes before clickable so the press ripple stays inside the rounded
                // shape. With onCountClick null the box is not clickable at all, so the safe-call
                // invoke is never reached.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = HaloTheme.spacings.m2)
                        .clip(HaloTheme.shapes.small)
                        .background(MaterialTheme.colorScheme.surfaceContainerLow, shape = HaloTheme.shapes.small)
                        .border(HaloTheme.strokes.thin.copy(brush = SolidColor(MaterialTheme.colorScheme.surfaceContainer)))
                        .clickable(
                            enabled = onCountClick != null,
                            onClick = { onCountClick?.invoke() },
                            role = Role.Button,
                        )
                        .testTag("ConsumablesProductCard_CounterInput"),
                    contentAlignment = Alignment.Center,
                ) {
                    // The row aligns to the top, but both texts use alignByBaseline, so the larger
                    // number and the smaller unit label share one text baseline.
                    Row(
                        modifier = Modifier.padding(
                            horizontal = HaloTheme.spacings.m1,
                            vertical = HaloTheme.spacings.m4
                        ),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The count is formatted with decimalPlaces = 2 and grouping on, and a new
                        // formatter is built on every recomposition. maxLines = 1 keeps large
                        // values on one line inside the narrow field.
                        Text(
                            text = decimalFormatter(decimalPlaces = 2, useGrouping = true).format(count),
                            modifier = Modifier
                                .alignByBaseline(),
                            maxLines = 1,
                            style = HaloTheme.typography.textLineMedium,
                        )
                        // The unit label and its spacing are added only when unitName is non-null.
                        unitName?.let {
                            Text(
                                modifier = Modifier
                                    .alignByBaseline(),
                                text = unitName,
                                color = HaloTheme.colors.outlineVariant,
                                maxLines = 1,
                                style = HaloTheme.typography.labelTiny,
                            )
                        }
                    }
                }
            }

            // The plus button is gated only by enabled, and no upper limit on the count is checked
            // here.
            CounterButton(
                onClick = onPlusClick,
                modifier = Modifier.testTag("CounterButton_Plus"),
                enabled = enabled,
            ) {
                Icon(
                    imageVector = HaloIcons.X24.Plus,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Appends a fixed 32 dp size to the caller's modifier and takes its colors from
 * ProductCardActionDefaults, so both buttons look the same. The content slot is drawn unchanged
 * inside the filled button.
 */
@Composable
private fun CounterButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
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

/**
 * The preview places the counter at 60% of the width, aligned to the end on a gray background. It
 * uses count 1.5 with a unit label and no-op callbacks, so both buttons and the count field show
 * as enabled.
 */
@Preview
@Composable
private fun Preview() = HaloThemeFlowColumnPreview {
    Text("ProductCardCounter", style = HaloTheme.typography.titleMedium)
    Box(
        Modifier
            .background(Color.LightGray)
            .padding(8.dp)
    ) {
        ProductCardCounter(
            count = 1.5,
            unitName = "Шт",
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .align(Alignment.CenterEnd),
            onCountClick = {},
            onPlusClick = {},
            onMinusClick = {},
        )
    }
}
