/*
 * Holds reusable composable lambdas that build one sample of HaloAnchoredBadgeLayout from an icon
 * button as the anchor and a badge with the number 1, joined by the last field.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.badge

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.haloTemplateIcon

/**
 * ComposableSingletons-обёртка для @Preview-сигнатур [HaloAnchoredBadgeLayout].
 */
object ComposableSingletonsHaloAnchoredBadgeLayoutKt {

	/**
	 * Anchor content: the Modifier it receives is applied to the icon rather than the button, and
	 * remember keeps one empty click lambda across recompositions.
	 */
	internal val lambda_554972510: @Composable (Modifier) -> Unit =
		{
			val onClick = remember { {} }
			HaloIconButton(
				onClick = onClick,
				content = {
					HaloIcons.X24.haloTemplateIcon.Icon(
						contentDescription = null,
						modifier = it,
					)
				},
			)
		}

	internal val lambda_2138224690: @Composable () -> Unit =
		{ HaloBadge(state = HaloBadgeState.Number(1)) }

	/**
	 * Uses nothing from its FlowColumnScope receiver and only passes in the two lambdas above.
	 */
	internal val lambda_667470172: @Composable FlowColumnScope.() -> Unit =
		{
			HaloAnchoredBadgeLayout(
				badge = lambda_2138224690,
				content = lambda_554972510,
			)
		}

}
