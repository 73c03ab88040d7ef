/*
 * Describes the configuration payload decoded from JSON by kotlinx.serialization: departments,
 * categories, store, profile, dictionaries, activity-log and app-version settings, permissions,
 * and numeric limits; @SerialName maps the snake_case JSON keys onto these property names.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default must appear in the JSON or decoding fails; settings falls back to
 * null and permissions to an empty list when their keys are absent, while nullable properties
 * without a default, such as store, gkUrl and localInventoryPercentDeviation, accept an explicit
 * JSON null.
 */
@Serializable
data class UnaConfigResponse(
    val departments: List<DepartmentsResponse>,
    @SerialName("scan")
    val scanKey: String,
    val categories: List<CategoryResponse>,
    val store: SupermarketResponse?,
    @SerialName("gk_key")
    val gkKey:String,
    @SerialName("gk_url")
    val gkUrl: String?,
    val profile: ProfileResponse,
    val settings: SettingsResponse? = null,
    val dictionaries: DictionariesResponse,
    @SerialName("user_activity_logs")
    val userActivityLogs: UserActivityLogsResponse,
    @SerialName("app_version")
    val appVersion: AppVersionResponse,
    val permissions: List<String> = emptyList(),
    //период выборки приходов ФРОВ, в часах
    @SerialName("hours_period_last_incoming_frov_document")
    val periodLastIncomingList: Long,
    //период выборки списка актов в РЖУ, в днях
    @SerialName("acts_headers_displayed_days_number")
    val periodLastActDisagreementList: Long,
    @SerialName("min_plu_reject_rate")
    val allowableDefectRate: Int,
    //максимальный объем вложений к актам, в мегабайтах
    @SerialName("max_size_act_file_mb")
    val maxVolumeActAttachments: Int,
    @SerialName("local_inventory_percentage_deviation")
    val localInventoryPercentDeviation: Float?
)
