package ru.x5.mrm.checks.markingCheck.ui.marks

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Holds the cached composable lambda that draws the back arrow icon.
 */
object ComposableSingletonsAlcoholMarksScreenKt {
    /**
     * One shared lambda instance, so callers pass the same object on every recomposition.
     */
    internal val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppTheme.icons.x24.arrowBack,
            tintColor = AppTheme.colors.iconPrimary,
        )
    }
}
