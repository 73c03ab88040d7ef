/*
 * Holds eight fixed composable lambdas for the direct supplier list UI: themed icons, a hint text,
 * a spacer and a wrapper that renders DSListScreen. Each is built once at top level, so passing
 * one hands over the same instance on every recomposition.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * Tinted iconWhite, unlike the other icons here, which use iconPrimary.
 */
val `lambda-1`: @Composable () -> Unit = { Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.iconWhite) }

val `lambda-2`: @Composable () -> Unit = { Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary) }

val `lambda-3`: @Composable () -> Unit = { Icon(AppTheme.icons.x24.search, tint = AppTheme.colors.iconPrimary) }

/**
 * The BoxScope receiver lets this and the filter icon fill Box-based content slots.
 */
val `lambda-4`: @Composable BoxScope.() -> Unit = { Icon(AppTheme.icons.x24.sorting, tint = AppTheme.colors.iconPrimary) }

val `lambda-5`: @Composable BoxScope.() -> Unit = { Icon(AppTheme.icons.x24.filter, tint = AppTheme.colors.iconPrimary) }

/**
 * Keeps the h6 style but resets its weight to Normal.
 */
val `lambda-6`: @Composable () -> Unit = { Text(stringResource(R.string.enter_sap_order_number), color = AppTheme.colors.textAdditional, style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)) }

/**
 * The LazyItemScope receiver makes it usable as a lazy list item.
 */
val `lambda-7`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.fillMaxWidth().height(AppTheme.dimens.offset.fabSpace)) }

val `lambda-8`: @Composable () -> Unit = { DSListScreen() }
