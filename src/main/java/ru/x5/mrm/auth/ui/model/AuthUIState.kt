/*
 * Immutable screen snapshot; by default, fields are empty, sign-in is disabled, no debug
 * credential is picked and environment index 0 is set despite no options.
 */
package ru.x5.mrm.auth.ui.model

data class AuthUIState(
    val login: String? = null,
    val password: String? = null,
    val error: String? = null,
    val isSignInBtnEnabled: Boolean = false,
    val appVersion: String = "",
    val debugCredentialsDropdown: DebugCredentialsDropdown = DebugCredentialsDropdown(null, emptyList()),
    val environmentDropdown: EnvironmentDropdown = EnvironmentDropdown(0, emptyList())
)
