/*
 * Describes one uploaded log entry. trySendLogs sends a list of these as the request body, and
 * SerialName gives the fields their snake_case JSON names.
 */
package ru.x5.mrm.networkStateLogger.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The metric fields are null for disconnect entries. User name and position are null whenever the
 * user provider returns none.
 */
@Serializable
class NetworkStateLogRequest(
    val id: String,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("device_type")
    val deviceType: String,
    @SerialName("network_status")
    val networkStatus: String,
    @SerialName("app_status")
    val appStatus: String,
    @SerialName("sap_id")
    val sapId: String,
    val datetime: String,
    @SerialName("signal_strength")
    val signalStrength: Int?,
    @SerialName("link_up_bandwidth")
    val linkUpBandwidth: Int?,
    @SerialName("link_down_bandwidth")
    val linkDownBandwidth: Int?,
    val frequency: Int?,
    @SerialName("username")
    val userName: String?,
    val position: String?
    )
