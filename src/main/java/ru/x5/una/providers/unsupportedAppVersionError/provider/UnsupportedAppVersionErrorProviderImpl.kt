/*
 * Forwards showError to the injected delegate unchanged, with no logic of its own. The delegate
 * decides how the error appears.
 */
package ru.x5.una.providers.unsupportedAppVersionError.provider

import ru.x5.mrm.base.delegates.UnsupportedAppVersionErrorDelegate

class UnsupportedAppVersionErrorProviderImpl(
    private val delegate: UnsupportedAppVersionErrorDelegate
) : UnsupportedAppVersionErrorProvider {
    override fun showError(appDownloadUrl: String?, isDeprecatedClient: Boolean) {
        delegate.showError(appDownloadUrl, isDeprecatedClient)
    }
}
