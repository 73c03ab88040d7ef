/*
 * Closed, serializable set of lock reasons: one stateless object and two cases that each hold an
 * optional message.
 */
package ru.x5.dalnetra.aura.common.navigation.lock

import kotlinx.serialization.Serializable

@Serializable
sealed interface LockReason {

    @Serializable
    data object Deauth : LockReason

    @Serializable
    data class AuthError(val throwableMessage: String?) : LockReason

    @Serializable
    data class SplashError(val throwableMessage: String?) : LockReason
}
