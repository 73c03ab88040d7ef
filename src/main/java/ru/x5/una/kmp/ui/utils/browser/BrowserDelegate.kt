/*
 * Platform-neutral contract that UI code uses to open a URL string.
 */
package ru.x5.una.kmp.ui.utils.browser

interface BrowserDelegate {
    fun openUrl(url: String)
}
