/*
 * Load parameters whose defaults request page 1 with isByCategories on, and leave pageSize and
 * groupName null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model

data class ResourceRequirementTsxLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val isByCategories: Boolean = true,
    val groupName: String? = null,
    val sapCode: String = "",
)
