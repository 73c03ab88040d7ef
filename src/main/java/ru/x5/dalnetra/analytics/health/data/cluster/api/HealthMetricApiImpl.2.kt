package ru.x5.dalnetra.analytics.health.data.cluster.api

/**
 * Server-side query parameter names. Changing a value changes the request the server receives.
 */
private const val REGION_PARAMETER = "region"
private const val SAP_IDS_PARAMETER = "sap_ids"
private const val COMMERCIAL_NETWORK_PARAMETER = "commercial_network"
private const val STATUS_PARAMETER = "status"
private const val ACTIVE_IN_MRM_PARAMETER = "is_active_in_mrm"
private const val DIRECT_ACCESS_PARAMETER = "direct_access_only"
private const val PAGE_PARAMETER = "page"
private const val PAGE_SIZE_PARAMETER = "page_size"
private const val ORDERING_PARAMETER = "ordering"
