/*
 * Declares showing the unsupported-version error with an optional download URL and
 * deprecated-client flag.
 */
package ru.x5.mrm.base.delegates

interface UnsupportedAppVersionErrorDelegate {
    fun showError(appDownloadUrl: String?, isDeprecatedClient: Boolean)
}
