/*
 * Holds reusable composable lambdas for the unavailable-order screen: the info center title, two
 * icons, an empty actions slot and a preview. Each is created once with the object, so the same
 * lambda instance is handed out on every use.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.unavailable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__info_center

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorCrossed

@Suppress("ClassName")
internal object ComposableSingletonsEditOrderUnavailableComponentContent {

	val infoCenterTitle: @Composable () -> Unit = {
		Text(text = stringResource(Res.string.features_services_powers_ncp__info_center))
	}

	/**
	 * Builds a fixed State with a sample title, a boolean and a message, and renders the screen
	 * with a no-op intent handler. emptyActions is declared further down, but it is read only when
	 * this lambda runs, after the object has finished initializing.
	 */
	internal val preview: @Composable () -> Unit = {
		val state = EditOrderUnavailableComponent.State(
			"Материалы по потребности",
			true,
			"""
					Здесь пока пусто. Загляните позже, чтобы увидеть обновления
            """.trimIndent()
		)
		val onIntent = remember { { _: EditOrderUnavailableComponent.Intent -> } }
		EditOrderUnavailableComponentContent(
			state = state,
			onIntent = onIntent,
			topAppBarActions = emptyActions
		)
	}

	val arrowLeftIcon: @Composable () -> Unit = {
		Icon(HaloIcons.X24.ArrowLeft)
	}

	val errorCrossedIcon: @Composable () -> Unit = {
		Icon(HaloIcons.X24.ErrorCrossed)
	}

	/**
	 * Passed as topAppBarActions where no actions should appear; it emits nothing.
	 */
	val emptyActions: @Composable () -> Unit = {
	}
}
