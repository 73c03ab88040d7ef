/*
 * Deserializes the whole configuration payload into one object that nests the department,
 * category, store, profile, settings, dictionary, activity-log, app-version and
 * temporary-assignment models. Each property's JSON key comes from @SerialName, so a Kotlin
 * property can be renamed without changing the wire format.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

const val VERSION_CONFIG = "5"

/**
 * Only settings, permissions and temporaryStoreContext have defaults, so under default Json
 * settings those keys may be absent, giving null or an empty list. Every other key must be
 * present. Nullable ones such as store, gkUrl or localInventoryPercentDeviation must still appear,
 * though their value may be null.
 */
@Serializable
data class ConfigurationResponse(
    @SerialName("departments")
    val departments: List<DepartmentsResponse>,
    @SerialName("scan")
    val scanKey: String,
    @SerialName("categories")
    val categories: List<CategoryResponse>,
    @SerialName("store")
    val store: SupermarketResponse?,
    @SerialName("store_groups")
    val storeGroups: List<StoreGroupInfoResponse>,
    @SerialName("gk_key")
    val gkKey: String,
    @SerialName("gk_url")
    val gkUrl: String?,
    @SerialName("profile")
    val profile: ProfileResponse,
    @SerialName("settings")
    val settings: SettingsResponse? = null,
    @SerialName("dictionaries")
    val dictionaries: DictionariesResponse,
    @SerialName("user_activity_logs")
    val userActivityLogs: UserActivityLogsResponse,
    @SerialName("app_version")
    val appVersion: AppVersionResponse,
    @SerialName("permissions")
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
    val localInventoryPercentDeviation: Float?,
    @SerialName("orange_referral_url_template")
    val orangeReferralUrlTemplate: String?,
    @SerialName("orange_referral_url")
    val orangeReferralUrl: String?,
    @SerialName("temporary_store_context")
    val temporaryStoreContext: TemporaryStoreAssignmentResponse? = null,
)
