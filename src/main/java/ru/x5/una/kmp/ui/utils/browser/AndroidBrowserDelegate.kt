/*
 * Opens a URL as an ACTION_VIEW intent from the activity the provider returns.
 */
package ru.x5.una.kmp.ui.utils.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri

internal class AndroidBrowserDelegate(
    private val activityProvider: () -> Activity?
) : BrowserDelegate {
    override fun openUrl(url: String) {
        // If the provider returns null, nothing is opened.
        activityProvider()?.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }
}
