/*
 * Holds one shared composable lambda, created once, that draws the theme's 24-size back-arrow icon
 * with the primary icon tint and no content description, so screens reuse it instead of recreating
 * it.
 */
@file:Suppress("ObjectPropertyName", "ClassName")

package ru.x5.mrm.inventory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsInventoryScreenKt {
	internal val `lambda$323818235`: ComposableLambda =
		composableLambdaInstance(323818235, false) @Composable {
			Icon(
				imageId = AppTheme.icons.x24.arrowBack,
				contentDescription = null,
				tint = AppTheme.colors.iconPrimary
			)
		}
}
