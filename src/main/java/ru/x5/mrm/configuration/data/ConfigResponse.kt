/*
 * Describes the configuration JSON for kotlinx.serialization, using SerialName to map snake_case
 * keys onto Kotlin property names.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal const val VERSION_CONFIG = "5"

/**
 * Only settings and permissions have defaults, so a missing key yields null or an empty list; with
 * default Json settings, nullable gkUrl and localInventoryPercentDeviation still must appear.
 */
@Serializable
internal data class ConfigResponse(
    val departments: List<DepartmentsResponse>,
    @SerialName("scan")
    val scanKey: String,
    val categories: List<CategoryResponse>,
    val store: SupermarketResponse,
    @SerialName("gk_key")
    val gkKey: String,
    @SerialName("gk_url")
    val gkUrl: String?,
    val profile: ProfileResponse,
    val settings: Settings? = null,
    val dictionaries: DictionariesResponse,
    @SerialName("user_activity_logs")
    val userActivityLogs: UserActivityLogsResponse,
    @SerialName("app_version")
    val appVersion: AppVersionResponse,
    val permissions: List<String> = emptyList(),
    @SerialName("hours_period_last_incoming_frov_document")
    val periodLastIncomingList: Long,
    @SerialName("acts_headers_displayed_days_number")
    val periodLastActDisagreementList: Long,
    @SerialName("min_plu_reject_rate")
    val allowableDefectRate: Int,
    @SerialName("max_size_act_file_mb")
    val maxVolumeActAttachments: Int,
    @SerialName("local_inventory_percentage_deviation")
    val localInventoryPercentDeviation: Float?
)
