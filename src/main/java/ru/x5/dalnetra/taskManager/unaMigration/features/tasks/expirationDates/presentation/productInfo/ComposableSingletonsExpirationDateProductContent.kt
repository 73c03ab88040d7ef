/*
 * Holds two composable icon lambdas as object properties, so each is created once and the same
 * instance is reused wherever it is passed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsExpirationDateProductContent {

	/**
	 * Draws the X24 close icon without passing a tint argument.
	 */
	internal val lambda_130047357: @Composable () -> Unit = @Composable {
		Icon(icon = HaloIcons.X24.close)
	}

	/**
	 * Draws the X24 filter icon, tinted with the theme's onSurface colour.
	 */
	internal val lambda_2108588408: @Composable () -> Unit = @Composable {
		Icon(icon = HaloIcons.X24.filter, tint = HaloTheme.colors.onSurface)
	}
}
