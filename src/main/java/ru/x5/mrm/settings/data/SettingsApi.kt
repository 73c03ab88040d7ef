/*
 * Retrofit PATCH endpoints for settings: one sends a config body, two take no body and return
 * lists.
 */
package ru.x5.mrm.settings.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import ru.x5.dalnetra.features.settings.data.model.UpdateConfigRequest

interface SettingsApi {

    /**
     * The leading slash resolves against the host root, while the other paths resolve relative to
     * the base URL.
     */
    @PATCH("/api/config/")
    suspend fun updateConfigSettings(@Body updateConfigRequest: UpdateConfigRequest) : Response<Unit>

    @PATCH("api/segments/set_default_clear/")
    suspend fun getUpdatedSegments() : List<SegmentResponse>

    @PATCH("api/v2/employees/set-default-clear/")
    suspend fun getUpdatedEmployees(): List<EmployeeResponse>
}
