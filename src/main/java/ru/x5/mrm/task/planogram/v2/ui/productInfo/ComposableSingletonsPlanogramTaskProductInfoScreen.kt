/*
 * Holds three composable lambdas, each created once and shared by every caller; two draw 24-size
 * theme icons tinted with the primary icon color, and one emits nothing.
 */
package ru.x5.mrm.task.planogram.v2.ui.productInfo

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object `ComposableSingletons$PlanogramTaskProductInfoScreenKt` {
    internal val `lambda$-1359550065`: @Composable () -> Unit = {
        Icon(icon = AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
    }

    internal val `lambda$1120264128`: @Composable () -> Unit = {
        Icon(icon = AppTheme.icons.x24.boxArrows, tint = AppTheme.colors.iconPrimary)
    }

    /**
     * Its body is empty, so invoking it adds no UI.
     */
    internal val `lambda$-533857508`: @Composable () -> Unit = {}
}
