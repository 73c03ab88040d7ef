/*
 * Holds three ready-made composable lambdas: a cross icon, a search icon and a "find category"
 * placeholder text. Each reads its icon, colour and type style from AppTheme at the moment it is
 * composed.
 */
package ru.x5.mrm.markdown.ui.filter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

object ComposableSingletonsMarkdownFilterScreen {

    @JvmField
    val crossIconLambda: @Composable (() -> Unit) = {
        Icon(
            imageVector = AppTheme.icons.x24.cross,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }

    @JvmField
    val searchIconLambda: @Composable (() -> Unit) = {
        Icon(
            imageVector = AppTheme.icons.x24.search,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }

    /**
     * Regular weight is applied on top of the h6 style, so the placeholder reads lighter than h6.
     */
    @JvmField
    val findCategoryTextLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.find_category),
            color = AppTheme.colors.textAdditional,
            style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
        )
    }
}
