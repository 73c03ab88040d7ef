/*
 * Declares a suspending check for whether any open periods exist.
 */
package ru.x5.dalnetra.aura.features.main.processes.domain.repository

interface NcpRepository {
    suspend fun hasOpenPeriods(): Boolean
}
