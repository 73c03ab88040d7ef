/*
 * Declares one suspending call that fetches five-post parcel parameters.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.api

interface FivePostPropertiesApi {
    suspend fun getFivePostProperties(): FivePostPropertiesResponse
}
