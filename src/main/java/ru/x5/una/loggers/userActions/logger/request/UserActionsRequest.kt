/*
 * Describes one user-action log event as a serializable record, carrying the event together with
 * its session, employee, store and device context.
 */
package ru.x5.una.loggers.userActions.logger.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties marked with SerialName are written and read under the given snake_case keys, and the
 * rest use their own names. When decoding, location is the only key that may be absent, since it
 * defaults to null. Every other missing key makes decoding throw. The time fields are plain
 * strings, so no date format is checked here.
 */
@Serializable
public data class UserActionsRequest(
    val id: String,

    @SerialName("session_id")
    val sessionId: String,

    @SerialName("datetime")
    val eventTime: String,

    val level: String,

    val event: String,

    val location: String? = null,

    val action: String,

    @SerialName("session_started_at")
    val sessionStartTime: String,

    @SerialName("employee_id")
    val employeeId: String,

    @SerialName("employee_name")
    val employeeName: String,

    @SerialName("employee_position")
    val employeePosition: String,

    @SerialName("store_id")
    val storeId: String,

    @SerialName("store_name")
    val storeName: String,

    @SerialName("store_time_zone")
    val storeTimeZone: String,

    @SerialName("device_id")
    val deviceId: String,

    @SerialName("device_os")
    val deviceOs: String,

    @SerialName("app_version")
    val appVersion: String,

    @SerialName("device_type")
    val deviceType: String
)
