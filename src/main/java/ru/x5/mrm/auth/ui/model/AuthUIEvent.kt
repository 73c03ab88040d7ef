/*
 * Closed set of user actions on the authentication screen: clicks, text edits, dropdown picks by
 * integer id, and a scanned barcode result.
 */
package ru.x5.mrm.auth.ui.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class AuthUIEvent {
    data object SignInClick : AuthUIEvent()
    data object Init : AuthUIEvent()
    data object ScanClick : AuthUIEvent()
    class EnvironmentSelect(val id: Int) : AuthUIEvent()
    /**
     * Plain class like its siblings here, so repeated identical selections never compare equal.
     */
    class DebugCredentialSelect(val id: Int) : AuthUIEvent()
    class LoginChange(val login: String) : AuthUIEvent()
    class PasswordChange(val password: String) : AuthUIEvent()
    data object CanNotLogInClick : AuthUIEvent()
    class ScanResult(val barcode: UiBarcode) : AuthUIEvent()
}
