/*
 * Opens the system app-details settings screen for the current app's package through whatever
 * activity the provider returns at launch time.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri

class AndroidAppSettingsLauncher(private val activityProvider: () -> Activity?) :
    AppSettingsLauncher {
    override fun launch() {
        // No activity available: does nothing.
        val activity = activityProvider() ?: return
        activity.startActivity(
            Intent()
                .setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null)),
        )
    }
}
