/*
 * Forwards both arguments unchanged, together with the stored context, to the router's
 * unsupported-version screen, and a null download URL stays null.
 */
package ru.x5.mrm.base.delegates

import android.content.Context
import ru.x5.mrm.core.AppRouter

class UnsupportedAppVersionErrorDelegateImpl(
    private val context: Context,
    private val router: AppRouter
) : UnsupportedAppVersionErrorDelegate {

    override fun showError(appDownloadUrl: String?, isDeprecatedClient: Boolean) {
        router.openUnsupportedAppVersionError(context, appDownloadUrl, isDeprecatedClient)
    }
}
