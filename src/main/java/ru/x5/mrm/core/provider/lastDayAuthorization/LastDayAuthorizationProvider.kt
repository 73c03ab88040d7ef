/*
 * Reads and stores the last day the user was authorized.
 */
package ru.x5.mrm.core.provider.lastDayAuthorization

interface LastDayAuthorizationProvider {

    @Throws(InterruptedException::class)
    fun getLastDayAuthorization(): String?

    fun setLastDayAuthorization(date: String)
}
