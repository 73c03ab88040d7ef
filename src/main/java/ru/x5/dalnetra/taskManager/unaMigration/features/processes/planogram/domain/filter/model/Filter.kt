/*
 * Serializable planogram list criteria, with dates encoded as ISO-8601; counting which criteria
 * are set decides whether filtering is active.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class Filter(
    val categoryIds: List<Int> = emptyList(),
    val planogramStatuses: List<PlanogramStatus> = emptyList(),
    val dateStatus: DateType? = null,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val updateDate: LocalDate? = null,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val completionDate: LocalDate? = null
) {

    val isActive: Boolean
        get() = activeFiltersCount > 0

    /**
     * Each set criterion adds one regardless of list size, e.g. two statuses plus an updateDate
     * give 2; dateStatus is never counted, so it alone leaves isActive false.
     */
    val activeFiltersCount: Int
        get() = 0 +
                (if (planogramStatuses.isNotEmpty()) 1 else 0) +
                (if (categoryIds.isNotEmpty()) 1 else 0) +
                (if (updateDate != null) 1 else 0) +
                (if (completionDate != null) 1 else 0)

}
