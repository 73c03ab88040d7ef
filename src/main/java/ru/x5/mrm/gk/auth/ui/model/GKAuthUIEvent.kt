/*
 * Auth screen input events that carry the typed login or password text.
 */
package ru.x5.mrm.gk.auth.ui.model

sealed class GKAuthUIEvent {
    class Login(val login: String) : GKAuthUIEvent()
    class Password(val password: String) : GKAuthUIEvent()
    class SignIn(val login: String, val password: String) : GKAuthUIEvent()
}
