/*
 * Defines the base icon button: HaloIconButton hands its arguments to Material 3
 * FilledTonalIconButton and adds only a 40 dp minimum size after the caller's modifier. Colors and
 * shape default to HaloIconButtonDefaults, whose container is transparent in both states, so the
 * tonal surface shows no fill unless a containerColor is passed. HaloFilledIconButton builds on
 * this function with other defaults. The previews show it enabled and disabled, inside a larger
 * box, and next to the filled variant.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

/** Минимальная сторона кликабельной зоны [HaloIconButton]. */
val HaloIconButtonSize: Dp = 40.dp

/**
 * Кликабельная иконка на тональном фоне. Поверхность — `FilledTonalIconButton`.
 *
 * Минимальный размер — [HaloIconButtonSize] на [HaloIconButtonSize] (`sizeIn`).
 *
 * Дефолтный фон [HaloIconButtonDefaults.colors] — `Transparent`.
 *
 * @param modifier применяется к внутреннему `FilledTonalIconButton` вместе с минимальным размером.
 * @param enabled при `false` действие не активируется, цвет контента становится
 * `disabledContentColor`.
 * @param interactionSource внешний источник взаимодействий.
 * Дефолтно — локально созданное `remember`-состояние.
 * @param shape форма контура. По умолчанию — [HaloIconButtonDefaults.shape].
 */
@Composable
fun HaloIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: IconButtonColors = HaloIconButtonDefaults.colors(),
    shape: Shape = HaloIconButtonDefaults.shape,
    content: @Composable () -> Unit,
) {
    // The minimum is chained after the caller's modifier, so it works inside whatever bounds the
    // caller set. For example, a caller's Modifier.size(24.dp) still gives 24 dp, because sizeIn
    // cannot widen fixed constraints.
    FilledTonalIconButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minWidth = HaloIconButtonSize, minHeight = HaloIconButtonSize),
        enabled = enabled,
        colors = colors,
        shape = shape,
        interactionSource = interactionSource,
        content = content,
    )
}

@Preview
@Composable
private fun HaloIconButtonPreview() = HaloThemeFlowColumnPreview {
    HaloIconButton(
        onClick = {},
        content = {
            Icon(
                Icons.Default.Person,
                contentDescription = "Профиль",
            )
        },
    )
    // With enabled set to false, clicks are ignored and the icon uses disabledContentColor. With
    // the default colors, that is surfaceContainerHighest when the ambient content color equals
    // the theme's onSurface, and otherwise the same color at 0.38 alpha.
    HaloIconButton(
        onClick = {},
        enabled = false,
        content = {
            Icon(
                Icons.Default.Person,
                contentDescription = "Профиль",
            )
        },
    )
}

@Preview
@Composable
private fun HaloOtherIconButtonsPreview() = HaloThemeFlowColumnPreview {
    // The 100 dp box is larger than the 40 dp minimum, so the button keeps its own size and sits
    // centered.
    Box(
        modifier = Modifier.size(100.dp),
        contentAlignment = Alignment.Center,
    ) {
        HaloIconButton(
            onClick = {},
            content = {
                Icon(
                    Icons.Default.Person,
                    contentDescription = "Профиль",
                )
            },
        )
    }

    HaloIconButton(
        onClick = {},
        content = {
            Icon(
                Icons.Default.Person,
                contentDescription = "Профиль",
            )
        },
    )

    // Placed beside the default button so both sets of defaults can be compared.
    HaloFilledIconButton(
        onClick = {},
        content = { Icon(Icons.Default.Add, contentDescription = "Добавить") },
    )
}
