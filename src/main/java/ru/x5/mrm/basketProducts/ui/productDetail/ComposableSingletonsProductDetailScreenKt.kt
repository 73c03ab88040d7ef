/*
 * Holds three reusable composable lambdas, each drawing a 24-size theme icon (printer, trash or
 * back arrow) tinted with the theme's primary icon colour.
 */
package ru.x5.mrm.basketProducts.ui.productDetail

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Suppress("UnusedReceiverParameter", "ObjectLiteralToLambda")
internal object ComposableSingletonsProductDetailScreenKt {
    /**
     * Each lambda is a var on a single object, so every caller shares one instance and any code
     * with access can reassign it.
     */
    var `lambda$-980031097`: @Composable() () -> Unit =  {
          Icon(
            icon = AppTheme.icons.x24.printer,
            color = AppTheme.colors.iconPrimary
        )
    }
    var `lambda$-1369363266`: @Composable() () -> Unit =  {
          Icon(
            icon = AppTheme.icons.x24.trash,
            color = AppTheme.colors.iconPrimary
        )
    }
    var `lambda$105424982`: @Composable() () -> Unit =  {
          Icon(
            icon = AppTheme.icons.x24.arrowBack,
            color = AppTheme.colors.iconPrimary
        )
    }
}
