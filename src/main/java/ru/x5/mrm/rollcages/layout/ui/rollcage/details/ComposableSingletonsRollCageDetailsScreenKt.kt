/*
 * Holds six composable lambdas as object properties, so each is built once and reused across
 * recompositions rather than recreated every time. Five of them draw an icon from the theme's x24
 * set with no content description, differing only in icon and tint. The other draws a banner, on
 * the theme's attention colour, asking the user to scan a roll cage. Their receiver types (none,
 * LazyItemScope with an index, or BoxScope) decide where a caller can slot them.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.resources.R

/**
 * A helper holder class to store lambda instances that should only be created
 * once during the lifetime of the host.
 */
internal object ComposableSingletonsRollCageDetailsScreenKt {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        Icon(
            AppTheme.icons.x24.scanBarcodeRay,
            contentDescription = null,
            tint = AppTheme.colors.iconWhite
        )
    }

    /**
     * The Int index is ignored, and the message comes from string resources, so it follows the
     * device locale.
     */
    internal val `lambda-2`: @Composable LazyItemScope.(Int) -> Unit =
        @Composable { it: Int ->
            Banner(
                message = stringResource(R.string.scan_roll_cage_to_start),
                backgroundColor = AppTheme.colors.attention,
                textColor = AppTheme.colors.textWhite
            )
        }

    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        Icon(
            AppTheme.icons.x24.arrowBack,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }

    /**
     * This lambda and the next two take a BoxScope receiver but use none of it, and all three
     * share the accent tint.
     */
    internal val `lambda-4`: @Composable BoxScope.() -> Unit = @Composable {
        Icon(
            AppTheme.icons.x24.scanBarcodeRay,
            contentDescription = null,
            tint = AppTheme.colors.accent
        )
    }

    internal val `lambda-5`: @Composable BoxScope.() -> Unit = @Composable {
        Icon(
            AppTheme.icons.x24.printerSettings,
            contentDescription = null,
            tint = AppTheme.colors.accent
        )
    }

    internal val `lambda-6`: @Composable BoxScope.() -> Unit = @Composable {
        Icon(
            AppTheme.icons.x24.printer,
            contentDescription = null,
            tint = AppTheme.colors.accent
        )
    }
}
