/*
 * Holds composable lambdas with fixed content as fields of one object, so the same function
 * instances can be reused rather than built again on each composition. The lambdas take no
 * parameters and draw one of a few things: a search icon or a back arrow in the primary icon tint,
 * a barcode-scan icon in the accent color, an empty RowScope action slot, or the one-line receipt
 * title.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

@Suppress("detekt.LongMethod")
object ComposableSingletonsPalletsOverviewScreenKt {

    @JvmField
    internal var `lambda_1018555475`: @Composable () -> Unit = @Composable {
        Icon(
            icon = AppTheme.icons.x24.search,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }

    @JvmField
    internal var `lambda_1071417324`: @Composable () -> Unit = @Composable {
        Icon(
            icon = AppTheme.icons.x24.search,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }

    /**
     * The BoxScope receiver lets this lambda fill a slot that is invoked inside a Box, and the
     * body never uses the receiver.
     */
    @JvmField
    internal var `lambda_1368629178`: @Composable BoxScope.() -> Unit = @Composable {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            contentDescription = null,
            tint = AppTheme.colors.accent
        )
    }

    @JvmField
    internal var `lambda_676545763`: @Composable BoxScope.() -> Unit = @Composable {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            contentDescription = null,
            tint = AppTheme.colors.accent
        )
    }

    @JvmField
    internal var `lambda_1532915401`: @Composable () -> Unit = @Composable {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }

    // Top bar has no trailing actions
    @JvmField
    internal var `lambda_997952184`: @Composable RowScope.() -> Unit = @Composable {

    }

    /**
     * Soft wrap is off and maxLines is 1, so a long title ends in an ellipsis instead of taking a
     * second line.
     */
    @JvmField
    internal var `lambda_1982153269`: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.receipt),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = AppTheme.typography.h6,
        )
    }

    @JvmField
    internal var `lambda_1355659990`: @Composable () -> Unit = @Composable {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }
}
