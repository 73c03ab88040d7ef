package ru.x5.una.features.processes.home.presentation.screen

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * Lambdas live in objects as single instances, so every use passes the same one.
 */
object ComposableSingletons {
    object ProcessesHomeScreenKt {
        // Back-arrow icon content, shared as a single composable lambda instance
        internal val `lambda$-790321439`: @Composable () -> Unit = {
            Icon(UnaTheme.icons.x24.arrowBack)
        }
    }
}
