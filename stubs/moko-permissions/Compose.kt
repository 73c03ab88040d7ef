// Stand-in for moko-permissions' compose module (not served for Android): binds a controller to
// the activity that shows the composition.
package dev.icerock.moko.permissions.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.permissions.PermissionsController
import android.content.Context
import android.content.ContextWrapper

fun interface PermissionsControllerFactory {
    fun createPermissionsController(): PermissionsController
}

@Composable
fun rememberPermissionsControllerFactory(): PermissionsControllerFactory {
    val context = LocalContext.current.applicationContext
    return remember(context) { PermissionsControllerFactory { PermissionsController(context) } }
}

@Composable
fun BindEffect(permissionsController: PermissionsController) {
    val activity = LocalContext.current.findActivity()
    LaunchedEffect(permissionsController, activity) {
        // Finding no ComponentActivity, this binds nothing, whereas moko-permissions' BindEffect
        // fails its check when the context is not a ComponentActivity.
        activity?.let(permissionsController::bind)
    }
}

private tailrec fun Context.findActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
