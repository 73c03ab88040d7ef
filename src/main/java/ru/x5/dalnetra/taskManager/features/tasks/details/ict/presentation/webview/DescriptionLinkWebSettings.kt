/*
 * Sets web view options for link pages: scripts, storage, fit-to-width layout and safe browsing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.webview

import androidx.compose.ui.graphics.Color

import com.multiplatform.webview.setting.WebSettings

fun WebSettings.applyDescriptionLinkSettings(backgroundColor: Color) {
    isJavaScriptEnabled = true
    this.backgroundColor = backgroundColor
    androidWebSettings.domStorageEnabled = true
    // With overview mode, lays out the page at its own viewport width and zooms out to fit.
    androidWebSettings.useWideViewPort = true
    androidWebSettings.loadWithOverviewMode = true
    androidWebSettings.safeBrowsingEnabled = true
}
