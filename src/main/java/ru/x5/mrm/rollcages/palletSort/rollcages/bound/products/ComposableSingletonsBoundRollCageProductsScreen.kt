/*
 * Holds two reusable composable lambdas for the bound roll cage products screen: a barcode-scan
 * icon tinted white and a back arrow tinted with the primary icon colour, both taken from the
 * theme's 24 size set.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$BoundRollCageProductsScreenKt` {
    // Иконка сканирования штрихкода
    internal val `lambda$-1422145086`: @Composable () -> Unit = {
        AppTheme.icons.x24.scanBarcodeRay.Icon(
            tint = AppTheme.colors.iconWhite,
        )
    }

    // Иконка "назад"
    internal val `lambda$-1893477989`: @Composable () -> Unit = {
        AppTheme.icons.x24.arrowBack.Icon(tint = AppTheme.colors.iconPrimary)
    }
}
