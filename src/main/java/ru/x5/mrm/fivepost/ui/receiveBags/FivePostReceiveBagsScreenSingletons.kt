/*
 * Stores composable lambdas as object properties, so each is created once and the same instance is
 * reused wherever it is passed.
 */
package ru.x5.mrm.fivepost.ui.receiveBags

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object FivePostReceiveBagsScreenSingletons {
    /**
     * Back arrow from the 24 icon set, tinted with the primary icon colour.
     */
    val arrowBackIcon: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
    }

    // Screen rendered with the preview view model
    val screenPreview: @Composable () -> Unit = {
        FivePostReceiveBagsScreen(FivePostReceiveBagsViewModelPreview())
    }
}
