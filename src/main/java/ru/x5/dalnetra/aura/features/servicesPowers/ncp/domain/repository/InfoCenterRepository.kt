/*
 * Provides a single suspending lookup of a URL that may be null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository

interface InfoCenterRepository {
    suspend fun getUrl(): String?
}
