/*
 * Provides the filled icon button variant: HaloFilledIconButton forwards every argument unchanged
 * to HaloIconButton, so size, enabled handling and interaction behaviour come from there. It
 * differs only in taking colors and shape from HaloFilledIconButtonDefaults when the caller omits
 * them. A preview shows it with default arguments.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

/**
 * Кнопка-иконка с залитым фоном `containerColor`.
 *
 * @param colors цвета фона и контента для активного и задизейбленного состояния.
 * @param shape форма контура; по умолчанию [HaloFilledIconButtonDefaults.shape].
 */
@Composable
fun HaloFilledIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: IconButtonColors = HaloFilledIconButtonDefaults.colors(),
    shape: Shape = HaloFilledIconButtonDefaults.shape,
    content: @Composable () -> Unit,
) {
    // Every parameter is passed explicitly, so the defaults declared on HaloIconButton's own
    // parameters never apply to this variant; only the values given here do.
    HaloIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape,
        content = content,
    )
}

@Preview
@Composable
private fun HaloFilledIconButtonPreview() = HaloThemeFlowColumnPreview {
    // Only defaults are used, so this renders the enabled button with the filled colors and shape.
    HaloFilledIconButton(
        onClick = {},
        content = { Icon(Icons.Default.Add, contentDescription = "Добавить") },
    )
}
