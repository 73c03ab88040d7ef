/*
 * Android implementations of the shared permission hooks: a factory remembered per composition
 * that builds moko PermissionsController instances, and a BindEffect wrapper that forwards a
 * controller to moko's compose BindEffect.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.compose.BindEffect

@Composable
internal actual fun rememberPermissionsControllerFactory(): PermissionsControllerFactory {
    val context = LocalContext.current
    // Keyed on the context, so the same factory object survives recompositions and is rebuilt only
    // when LocalContext changes.
    return remember(context) {
        object : PermissionsControllerFactory {
            override fun createPermissionsController(): PermissionsController {
                // The application context is passed, not the context taken from LocalContext.
                return PermissionsController(context.applicationContext)
            }
        }
    }
}

@Composable
internal actual fun BindEffect(permissionsController: PermissionsController) {
    BindEffect(permissionsController)
}
