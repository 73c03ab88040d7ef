/*
 * Four shared composable lambdas for the order details screen. Two draw the x24 scan-barcode icon,
 * one with the iconWhite tint and no receiver, and one with a BoxScope receiver and the accent
 * tint. One draws the back arrow, and one adds an empty full-width lazy-list item. Each is a
 * value, so callers reuse the same lambda instance rather than building a new one each time.
 */
package ru.x5.mrm.acceptance.ui.orderDetails

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Composable lambdas of the order details screen that capture nothing and can be shared.
 */
internal object ComposableSingletonsOrderDetailsScreenKt {
    /**
     * Scan icon tinted iconWhite with no content description; it takes no receiver scope, so it
     * fits any plain composable slot.
     */
    internal val `lambda$-1904598989`: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.scanBarcodeRay,
            contentDescription = null,
            tint = AppTheme.colors.iconWhite,
        )
    }

    /**
     * The same scan icon with the accent tint, typed with a BoxScope receiver so it can be passed
     * where box content is expected.
     */
    internal val `lambda$-1900025698`: @Composable BoxScope.() -> Unit =
        {
            Icon(
                AppTheme.icons.x24.scanBarcodeRay,
                contentDescription = null,
                tint = AppTheme.colors.accent,
            )
        }

    /**
     * Draws nothing; only reserves vertical space of AppTheme.dimens.offset.fabSpace across the
     * list width as the item it is used for.
     */
    internal val `lambda$1128305211`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimens.offset.fabSpace),
        )
    }

    /**
     * Back-arrow icon tinted iconPrimary, with no content description.
     */
    internal val `lambda$165402275`: @Composable () -> Unit =
        {
            Icon(
                AppTheme.icons.x24.arrowBack,
                contentDescription = null,
                tint = AppTheme.colors.iconPrimary,
            )
        }
}
