/*
 * A small button in secondary style that passes every argument unchanged to BasicSmallButton. Its
 * only own logic is the defaults: secondary colours and the shared small-button shape. The
 * previews below render it once enabled and once disabled, with a trailing arrow icon.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowRight

/**
 * The default interactionSource is remembered per call site, so it survives recomposition. Pass a
 * hoisted one if press or focus state must be observed from outside.
 */
@Composable
fun HaloSecondarySmallButton(
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	colors: ButtonColors = HaloSecondarySmallButtonDefaults.colors(),
	shape: Shape = HaloSmallButtonDefaults.shape,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
	leadingContent: @Composable (() -> Unit)? = null,
	trailingContent: @Composable (() -> Unit)? = null,
	content: @Composable () -> Unit
) {
	BasicSmallButton(
		onClick = onClick,
		modifier = modifier,
		enabled = enabled,
		colors = colors,
		shape = shape,
		interactionSource = interactionSource,
		leadingContent = leadingContent,
		trailingContent = trailingContent,
		content = content
	)
}

/**
 * Public and parameterised so other previews can reuse it; when tooling renders it directly,
 * enabled falls back to true.
 */
@Preview
@Composable
fun HaloSecondarySmallButtonPreviewTemplate(
	enabled: Boolean = true,
) {
	HaloSecondarySmallButton(
		onClick = {},
		enabled = enabled,
		trailingContent = {
			HaloIcon(
				icon = HaloIcons.X16.ArrowRight,
				modifier = Modifier.size(16.dp),
			)
		},
	) {
		Text(text = "Секондари кнопка")

	}
}

@Preview(group = "First screenshots")
@Composable
private fun HaloSecondarySmallButtonPreview() {
	// Shows both states side by side in one themed column, so the disabled colours can be compared
	// with the enabled ones.
	HaloThemeFlowColumnPreview {
		HaloSecondarySmallButtonPreviewTemplate(enabled = true)

		HaloSecondarySmallButtonPreviewTemplate(enabled = false)
	}
}
