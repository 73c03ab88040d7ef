/*
 * Holds composable lambdas that show a set of HaloBadge cases in one flow column, ending with an
 * anchored-badge sample built from an icon-button anchor and a number badge.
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
 * ComposableSingletons-обёртка для @Preview-сигнатур [HaloBadge].
 */
object ComposableSingletonsHaloBadgeKt {

	/**
	 * Same anchor as in the other sample: the supplied Modifier goes to the icon, and remember
	 * keeps a single no-op click handler.
	 */
	internal val lambda_286404318: @Composable (Modifier) -> Unit =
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

	/**
	 * Goes through edge cases in order: text and empty text, the numbers 0, 1, 10, 99 and 100,
	 * then Empty and Hidden, then the number 5 under each of the three default color sets.
	 */
	internal val lambda_1045386840: @Composable FlowColumnScope.() -> Unit =
		{
			HaloBadge(state = HaloBadgeState.CustomString("string"))
			HaloBadge(state = HaloBadgeState.CustomString(""))
			HaloBadge(state = HaloBadgeState.Number(0))
			HaloBadge(state = HaloBadgeState.Number(1))
			HaloBadge(state = HaloBadgeState.Number(10))
			HaloBadge(state = HaloBadgeState.Number(99))
			HaloBadge(state = HaloBadgeState.Number(100))
			HaloBadge(state = HaloBadgeState.Empty)
			HaloBadge(state = HaloBadgeState.Hidden)
			HaloBadge(
				state = HaloBadgeState.Number(5),
				colors = HaloBadgeDefaults.blackColor(),
			)
			HaloBadge(
				state = HaloBadgeState.Number(5),
				colors = HaloBadgeDefaults.grayColor(),
			)
			HaloBadge(
				state = HaloBadgeState.Number(5),
				colors = HaloBadgeDefaults.whiteColor(),
			)
			HaloAnchoredBadgeLayout(
				badge = lambda_2122581642,
				content = lambda_286404318,
			)
		}

	/**
	 * Declared after the lambda that uses it, which works because that lambda reads this field
	 * only when it runs, after the object has been initialized.
	 */
	internal val lambda_2122581642: @Composable () -> Unit =
		{ HaloBadge(state = HaloBadgeState.Number(1)) }

}
