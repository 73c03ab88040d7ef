/*
 * Holds the login form state and derives the sign-in button and error fields from it for the view
 * model.
 */
package ru.x5.mrm.gk.auth.ui

import android.content.Context
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.gk.auth.ui.model.GKAuthUIState
import ru.x5.mrm.resources.R

class GKAuthStateManager(private val context: Context) : BaseStateManager<GKAuthUIState>() {

    override var state = GKAuthUIState(login = "", password = "", isWrongData = false, isSignInBtnEnabled = false)

    fun updateLogin(login: String) {
        state = state.copy(login = login)
    }

    fun updatePassword(password: String) {
        state = state.copy(password = password)
    }

    /**
     * Maps the message "ACCOUNT_LOCKED" to the locked-account text and anything else, including
     * null, to the invalid-data text; the error flag and text are kept in the stored state.
     */
    fun createError(message: String? = null): ResultWrapper<GKAuthUIState> {

        val errorMessage = when (message) {
            "ACCOUNT_LOCKED" -> context.getString(R.string.auth_account_locked)
            else -> context.getString(R.string.invalid_sign_in_data)
        }

        state = state.copy(isWrongData = true, errorMessage = errorMessage)
        return ResultWrapper.Data(state)
    }

    fun createButtonState(): ResultWrapper<GKAuthUIState> {
        // Enabled only when both fields hold non-blank text, e.g. login "ab" with password "  "
        // stays disabled. The returned state copies just the button and error fields, leaving
        // login and password at their constructor defaults.
        state = state.copy(isSignInBtnEnabled = !state.login.isNullOrBlank() && !state.password.isNullOrBlank())
        return ResultWrapper.Data(
            GKAuthUIState(
                isSignInBtnEnabled = state.isSignInBtnEnabled,
                isWrongData = state.isWrongData,
                errorMessage = state.errorMessage
            )
        )
    }
}
