/*
 * Serializable body for editing a shift, in which both the in_store flag and the today_shift value
 * are optional and default to null.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EditShiftRequest(
    @SerialName("in_store")
    val inStore: Boolean? = null,
    @SerialName("today_shift")
    val todayShift: TodayShiftRequest? = null,
)
