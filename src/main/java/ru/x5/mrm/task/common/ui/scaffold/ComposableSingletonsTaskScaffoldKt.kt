/*
 * Shares the task scaffold's composable lambdas as fields of one singleton, so each lambda object
 * is created once.
 */
package ru.x5.mrm.task.common.ui.scaffold

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Lambdas extracted from [TaskScaffold.kt].
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsTaskScaffoldKt {
    /**
     * Draws the back arrow from the x24 set, tinted white.
     */
    @JvmField
    var lambda834287827: @Composable() (() -> Unit) = {
        Icon(
            imageVector = AppTheme.icons.x24.arrowBack,
            tintColor = AppTheme.colors.iconWhite,
        )
    }
    /**
     * Draws the outlined question mark from the x24 set, tinted white.
     */
    @JvmField
    var lambda1329188867: @Composable() (() -> Unit) = {
        Icon(
            imageVector = AppTheme.icons.x24.questionOutlined,
            tintColor = AppTheme.colors.iconWhite,
        )
    }
    /**
     * Empty content that renders nothing.
     */
    @JvmField
    var lambda2097790750: @Composable() (() -> Unit) = {
    }
}
