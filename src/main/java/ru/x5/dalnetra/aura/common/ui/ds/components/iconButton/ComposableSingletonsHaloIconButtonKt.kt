/*
 * Holds ready-built composable lambdas: ten identical ones that each draw the 24-size plus icon,
 * and two FlowColumnScope blocks that lay out rows of icon buttons using them. Each row places an
 * enabled button next to a disabled one of the same kind, followed by a text label, so the two
 * states can be compared side by side. Every button gets its own icon lambda, and each of the ten
 * is passed to exactly one button. All click handlers are empty.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable content for the icon button previews.
internal object ComposableSingletonsHaloIconButtonKt {
    /**
     * All ten icon lambdas have the same body, so changing which one a button uses changes nothing
     * visible.
     */
    internal val lambda465578252: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    internal val lambda395921388: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    internal val lambdaNeg116820093: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    internal val lambda1723821304: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    internal val lambda1514728245: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    internal val lambdaNeg1564105059: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    internal val lambda374183841: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    internal val lambda871818310: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    internal val lambda1203712097: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    internal val lambda1282233546: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    /**
     * Builds three rows, one each for the filled, tonal and card variants. The variant comes from
     * which composable is called, not from a parameter.
     */
    internal val lambda1070281315: @Composable FlowColumnScope.() -> Unit = {
        Row {
            // Omits enabled, so this button takes the component's default. The next call sets
            // enabled to false for contrast.
            HaloFilledIconButton(
                onClick = { },
                content = lambdaNeg116820093
            )
            HaloFilledIconButton(
                onClick = { },
                enabled = false,
                content = lambda395921388
            )
            // weight(1f, fill = false) gives the label at most the width left after the two
            // buttons without stretching it to fill that width. Long text therefore wraps instead
            // of pushing the buttons out of the row.
            Text(
                text = "HaloFilledIconButton",
                modifier = Modifier.weight(1f, fill = false)
            )
        }
        Row {
            HaloTonalIconButton(
                onClick = { },
                content = lambda465578252
            )
            HaloTonalIconButton(
                onClick = { },
                enabled = false,
                content = lambda1514728245
            )
            Text(
                text = "HaloTonalIconButton",
                modifier = Modifier.weight(1f, fill = false)
            )
        }
        Row {
            HaloCardIconButton(
                onClick = { },
                content = lambdaNeg1564105059
            )
            HaloCardIconButton(
                onClick = { },
                enabled = false,
                content = lambda871818310
            )
            Text(
                text = "HaloCardIconButton",
                modifier = Modifier.weight(1f, fill = false)
            )
        }
    }

    /**
     * Compares the plain HaloIconButton under two color setups: the component's own content color
     * against an explicit onSurface override.
     */
    internal val lambdaNeg1681685994: @Composable FlowColumnScope.() -> Unit = {
        Row {
            HaloIconButton(
                onClick = { },
                content = lambda1723821304
            )
            HaloIconButton(
                onClick = { },
                enabled = false,
                content = lambda374183841
            )
            // The label names LocalContentColor as the content color source and marks it as the
            // component's default. The explicit line break splits it over two lines within the
            // weighted width.
            Text(
                text = "Цвет LocalContentColor\n" +
                        "(по умолчанию для компонента)",
                modifier = Modifier.weight(1f, fill = false)
            )
        }
        Row {
            // Only contentColor is passed to HaloIconButtonDefaults.colors. Every other color slot
            // keeps whatever that function sets by default.
            HaloIconButton(
                onClick = { },
                content = lambda1203712097,
                colors = HaloIconButtonDefaults.colors(
                    contentColor = HaloTheme.colors.onSurface
                )
            )
            // Gets the same override as the button above, so the only difference between them is
            // enabled = false.
            HaloIconButton(
                onClick = { },
                enabled = false,
                content = lambda1282233546,
                colors = HaloIconButtonDefaults.colors(
                    contentColor = HaloTheme.colors.onSurface
                )
            )
            // Label for the override row, naming HaloTheme.colors.onSurface as the content color.
            Text(
                text = "Цвет HaloTheme.colors.onSurface\n(как в фигме)",
                modifier = Modifier.weight(1f, fill = false)
            )
        }
    }
}
