/*
 * Holds four fixed composable lambdas: a primary-tinted back arrow, the uppercased create label in
 * white button style, a white add icon, and a lazy-list spacer as tall as the theme's fabSpace
 * offset.
 */
package ru.x5.mrm.inventory.local.ui.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

// Stateless composable lambdas used by the inventory list screen.
object ComposableSingletonsInventoryLocalListScreenKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    /**
     * uppercase() runs on the text that stringResource resolves, so the label follows the current
     * resource language on each composition.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.create).uppercase(),
            style = AppTheme.typography.button,
            color = AppTheme.colors.textWhite,
        )
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.add,
            contentDescription = null,
            tint = AppTheme.colors.iconWhite,
        )
    }

    /**
     * Declared with a LazyItemScope receiver, so it can only be used as the content of a lazy list
     * item, unlike the other three plain slots.
     */
    internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.fabSpace))
    }
}
