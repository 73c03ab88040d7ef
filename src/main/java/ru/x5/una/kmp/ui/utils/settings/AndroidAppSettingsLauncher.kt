/*
 * Opens the system app-details settings screen for the current app. It uses whatever Activity the
 * provider returns when launch is called, and does nothing when no Activity is available.
 */
package ru.x5.una.kmp.ui.utils.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class AndroidAppSettingsLauncher(
    private val activityProvider: () -> Activity?,
) : AppSettingsLauncher {

    override fun launch() {
        val activity = activityProvider() ?: return

        val intent = Intent()
            .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))

        activity.startActivity(intent)
    }
}
