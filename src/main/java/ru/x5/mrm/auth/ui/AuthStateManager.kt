/*
 * Holds the auth screen's AuthUIState and replaces it with modified copies as input, errors and
 * environment choices arrive. String resources come lazily from the resource delegate, so each is
 * resolved on first read. updateLogin and updatePassword only store text, so callers must call
 * update afterwards to clear the error and recompute whether sign-in is enabled. setError, update
 * and updateEnvironment return the new state for the caller to publish.
 */
package ru.x5.mrm.auth.ui

import ru.x5.mrm.auth.ui.model.AuthUIState
import ru.x5.mrm.auth.ui.model.DebugCredential
import ru.x5.mrm.auth.ui.model.DebugCredentialsDropdown
import ru.x5.mrm.auth.ui.model.EnvironmentDropdown
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.network.environment.Environment
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.getAppVersionString

class AuthStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<AuthUIState>() {
    val invalidEmployeeQr by resourceDelegate.lazyString(R.string.invalid_barcode_employee_qr)

    val authHostName by resourceDelegate.lazyString(R.string.auth_host_name)

    val wrongLoginOrPassword by resourceDelegate.lazyString(R.string.wrong_login_or_password)

    private val testServer by resourceDelegate.lazyString(R.string.test_server)
    private val prePodServer by resourceDelegate.lazyString(R.string.pre_prod_server)
    private val prodServer by resourceDelegate.lazyString(R.string.prod_server)

    private val director by resourceDelegate.lazyString(R.string.sign_in_director)
    private val employee by resourceDelegate.lazyString(R.string.sign_in_employee)
    private val deputy by resourceDelegate.lazyString(R.string.sign_in_deputy)

    override var state: AuthUIState

    init {
        // Names follow DebugCredential.entries order, so a list position matches each entry's
        // ordinal; the dropdown's first argument is null at start.
        val names = DebugCredential.entries.map { resolveDebugCredentialsName(it) }

        state =
            AuthUIState(
                login = "",
                password = "",
                isSignInBtnEnabled = false,
                appVersion = getAppVersionString(),
                debugCredentialsDropdown = DebugCredentialsDropdown(
                    null,
                    options = names
                )
            )
    }

    fun update(): AuthUIState {
        // Enabled only when login is non-blank and password is non-null and non-blank: login "a"
        // with password " " gives true != false, so the button stays disabled.
        state = state.copy(error = null, isSignInBtnEnabled = !(state.login.isNullOrBlank() || state.password?.isBlank() != false))

        return state
    }

    fun updateLogin(login: String) {
        state = state.copy(login = login)
    }

    fun updatePassword(password: String) {
        state = state.copy(password = password)
    }

    fun setError(error: String?): AuthUIState {
        // Any call, even with a null error, disables sign-in until update recomputes the flag.
        state = state.copy(error = error, isSignInBtnEnabled = false)

        return state
    }

    fun updateEnvironment(environment: Environment): AuthUIState {
        // The ordinal works as selectedIndex because the options are mapped from
        // Environment.entries in the same declaration order.
        state = state.copy(
            environmentDropdown = EnvironmentDropdown(
                selectedIndex = environment.ordinal,
                options = Environment.entries.map { resolveEnvironmentName(it) }
            )
        )

        return state
    }

    private fun resolveEnvironmentName(environment: Environment): String {
        // This when is exhaustive, so a new Environment entry will not compile until it gets a
        // name here.
        return when (environment) {
            Environment.TEST -> testServer
            Environment.PRE_PROD -> prePodServer
            Environment.PROD -> prodServer
        }
    }

    private fun resolveDebugCredentialsName(debugCredentials: DebugCredential): String {
        return when (debugCredentials) {
            DebugCredential.DIRECTOR -> director
            DebugCredential.EMPLOYEE -> employee
            DebugCredential.DEPUTY -> deputy
        }
    }
}
