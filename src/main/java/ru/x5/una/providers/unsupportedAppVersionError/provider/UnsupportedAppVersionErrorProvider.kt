/*
 * Declares the single operation for reporting an unsupported app version.
 */
package ru.x5.una.providers.unsupportedAppVersionError.provider

interface UnsupportedAppVersionErrorProvider {
    fun showError(appDownloadUrl: String?, isDeprecatedClient: Boolean)
}
