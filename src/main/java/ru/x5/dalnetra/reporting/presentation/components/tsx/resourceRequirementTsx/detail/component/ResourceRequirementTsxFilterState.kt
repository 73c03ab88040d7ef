package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.BusinessChannel

/**
 * State of applied filters.
 */
data class ResourceRequirementTsxFilterState(
    // Current page.
    val page: Int = 1,
    // Page size.
    val pageSize: Int = 30,
    // Filter by group name.
    val groupName: String? = null,
    // Filter by SAP code.
    val sapCode: String? = null,
    // Filter by business channels.
    val businessChannel: List<BusinessChannel> = listOf(),
)
