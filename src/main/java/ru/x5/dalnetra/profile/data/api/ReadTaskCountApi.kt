/*
 * Declares one parameterless suspending call that returns a ReadTaskCountApiResponse.
 */
package ru.x5.dalnetra.profile.data.api

interface ReadTaskCountApi {
    suspend fun getCount(): ReadTaskCountApiResponse
}
