package ru.x5.una.providers.logout.provider

/**
 * Ends the user's session from places that cannot suspend (error handling, a button).
 */
interface LogoutProvider {
    fun logout()
}
