package ru.x5.una.base.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import ru.x5.mrm.core.AppRouter

/**
 * Provides AppRouter in Compose View to enable navigation that depends on the Activity
 */
@Deprecated("Will be removed soon")
val LocalRouter = staticCompositionLocalOf<AppRouter?> {
    // Reading this without a provider fails at once.
    error("Composition is not attached to Activity")
}
