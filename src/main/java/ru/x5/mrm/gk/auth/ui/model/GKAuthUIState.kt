/*
 * Auth screen state; every field is nullable and defaults to null.
 */
package ru.x5.mrm.gk.auth.ui.model

data class GKAuthUIState(
    val login: String? = null,
    val password: String? = null,
    val isWrongData: Boolean? = null,
    val isSignInBtnEnabled: Boolean? = null,
    val errorMessage: String? = null,
)
