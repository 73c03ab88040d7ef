/*
 * Bundles a list of resource requirement detail items with an isLast flag.
 */
package ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model

data class ResourceRequirementTsxDetail(
    val isLast: Boolean,
    val items: List<ResourceRequirementTsxDetailItem>
)
