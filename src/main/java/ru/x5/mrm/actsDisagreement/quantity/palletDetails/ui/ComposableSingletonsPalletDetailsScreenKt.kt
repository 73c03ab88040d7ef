/*
 * Holds fixed composable content for the pallet details screen: a title, the search field's icon
 * and placeholder, a scan button icon and a back arrow. Each lambda is stored as a val in an
 * object, so one instance is created and reused on every recomposition instead of being rebuilt.
 * All icons pass a null contentDescription, so screen readers treat them as decorative.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object ComposableSingletonsPalletDetailsScreenKt {
    /**
     * The title is limited to one line and ellipsized when the text is too long.
     */
    internal val lambda1207720184: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.pallet),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.h6,
        )
    }

    internal val lambda_515664442: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.search,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }

    /**
     * The placeholder uses h6 with normal weight and the additional text colour, so it looks
     * lighter than the title.
     */
    internal val lambda_1528006321: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.scan_name_or_PLU),
            color = AppTheme.colors.textAdditional,
            style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
        )
    }

    /**
     * Unlike the search and back icons, this one is tinted white.
     */
    internal val lambda1522350423: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            contentDescription = null,
            tint = AppTheme.colors.iconWhite,
        )
    }

    internal val lambda_2008069735: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }
}
