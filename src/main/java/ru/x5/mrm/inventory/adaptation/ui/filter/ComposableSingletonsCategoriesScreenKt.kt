/*
 * Holds composable lambdas as single shared instances in one object: the same search icon,
 * find-category placeholder text and cross icon that CategoriesScreen's top bar draws inline.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object ComposableSingletonsCategoriesScreenKt {
    /**
     * Search icon tinted with the primary icon colour.
     */
    internal val `lambda$-998456808`: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.search,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    /**
     * Placeholder text at normal weight on the h6 style, in the additional text colour.
     */
    internal val `lambda$-513529425`: @Composable () -> Unit = {
        val findCategory = stringResource(R.string.find_category)
        Text(
            text = findCategory,
            color = AppTheme.colors.textAdditional,
            style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal),
        )
    }

    /**
     * Cross icon with the same tint as the search icon.
     */
    internal val `lambda$964750315`: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
