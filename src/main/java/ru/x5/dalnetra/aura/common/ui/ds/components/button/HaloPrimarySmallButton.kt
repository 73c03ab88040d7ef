/*
 * Provides a primary-styled small button composable that passes every argument unchanged to
 * BasicSmallButton, with default colors from HaloPrimarySmallButtonDefaults and the shape from
 * HaloSmallButtonDefaults. A preview template builds one sample with a trailing icon and a text
 * label, and a private preview shows that sample enabled and disabled inside
 * HaloThemeFlowColumnPreview.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import ru.x5.dalnetra.aura.common.ui.ds.R
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

/**
 * By default the interaction source is remembered at each call site, so it persists across
 * recompositions unless the caller passes its own.
 */
@Composable
fun HaloPrimarySmallButton(
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	colors: ButtonColors = HaloPrimarySmallButtonDefaults.colors(),
	shape: Shape = HaloSmallButtonDefaults.shape,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
	leadingContent: (@Composable () -> Unit)? = null,
	trailingContent: (@Composable () -> Unit)? = null,
	content: @Composable () -> Unit,
) = BasicSmallButton(
	onClick = onClick,
	modifier = modifier,
	enabled = enabled,
	colors = colors,
	shape = shape,
	interactionSource = interactionSource,
	leadingContent = leadingContent,
	trailingContent = trailingContent,
	content = content,
)

@Composable
fun HaloPrimarySmallButtonPreviewTemplate(
	enabled: Boolean = true,
) {
	// The icon has a null content description, which leaves the text label as the only announced
	// content.
	HaloPrimarySmallButton(
		onClick = { },
		enabled = enabled,
		trailingContent = {
			Icon(
				painter = painterResource(R.drawable.halo_ic_smart),
				contentDescription = null,
			)
		},
		content = {
			Text(text = "Запустить диалог")
		},
	)
}

@Composable
private fun HaloPrimarySmallButtonPreview() {
	HaloThemeFlowColumnPreview {
		// The enabled sample is drawn first, then the disabled one.
		HaloPrimarySmallButtonPreviewTemplate()
		HaloPrimarySmallButtonPreviewTemplate(enabled = false)
	}
}
