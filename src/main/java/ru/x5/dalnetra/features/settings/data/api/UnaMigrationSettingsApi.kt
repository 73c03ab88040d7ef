/*
 * Declares the suspend network calls for migration settings. Three calls fetch employee or segment
 * lists, and one sends a configuration update.
 */
package ru.x5.dalnetra.features.settings.data.api

import ru.x5.dalnetra.features.settings.data.model.EmployeeResponse
import ru.x5.dalnetra.features.settings.data.model.SegmentResponse
import ru.x5.dalnetra.features.settings.data.model.UpdateConfigRequest

interface UnaMigrationSettingsApi {
    suspend fun getUpdatedEmployees(): List<EmployeeResponse>

    suspend fun getUpdatedSegments(): List<SegmentResponse>

    suspend fun getDelegateEmployees(): List<EmployeeResponse>

    /**
     * Returns Unit, so the caller gets no data back from the update.
     */
    suspend fun updateConfigSettings(body: UpdateConfigRequest)
}
