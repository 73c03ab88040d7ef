/*
 * Holds three composable lambdas: two show an ArrowActionButton with a fixed label and a no-op
 * click, and one shows the theme's x24 chevronRight icon tinted with iconAdditional.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

val `lambda-1021041717`: @Composable (() -> Unit) = { ArrowActionButton(text = "Категории товаров", onClick = {}) }

val `lambda-274955368`: @Composable (() -> Unit) = { Icon(bitmap = AppTheme.icons.x24.chevronRight, contentDescription = null, tint = AppTheme.colors.iconAdditional) }

/**
 * Same content as lambda-1021041717.
 */
val `lambda-2077218551`: @Composable (() -> Unit) = { ArrowActionButton(text = "Категории товаров", onClick = {}) }
