/*
 * Narrows a planogram list against a Filter by running four independent predicates and keeping
 * only planograms that pass all of them. Each predicate treats an empty or null criterion as
 * matching everything, so a Filter with no criteria set returns the whole list.
 */
package ru.x5.mrm.planogramList.filter.domain

import ru.x5.mrm.planogramList.domain.Planogram
import ru.x5.mrm.planogramList.filter.Filter
import ru.x5.mrm.planogramList.filter.model.PlanogramStatus

class PlanogramListFilter : (List<Planogram>, Filter) -> List<Planogram> {
    /**
     * Matches when any of the planogram's categories is selected; a planogram with no categories
     * fails as soon as a selection exists.
     */
    private val filterCategoryIds: (Planogram, Filter) -> Boolean = { planogram, filter ->
        filter.categoryIds.isEmpty() || planogram.categoryIds.any { filter.categoryIds.contains(it) }
    }

    /**
     * Status is derived rather than stored: a null completedAt gives IN_PROGRESS, any timestamp
     * gives COMPLETED.
     */
    private val filterStatus: (Planogram, Filter) -> Boolean = { planogram, filter ->
        val status =
            if (planogram.completedAt == null) PlanogramStatus.IN_PROGRESS else PlanogramStatus.COMPLETED
        if (filter.planogramStatuses.isNotEmpty()) {
            filter.planogramStatuses.contains(status)
        } else {
            true
        }
    }

    private val filterCompletionDate: (Planogram, Filter) -> Boolean = { planogram, filter ->
        if (filter.completionDate != null) {
            // Only the calendar day is compared, so a planogram without completedAt never matches
            // a set completion date.
            filter.completionDate == planogram.completedAt?.toLocalDate()
        } else {
            true
        }
    }

    private val filterUpdateDate: (Planogram, Filter) -> Boolean = { planogram, filter ->
        if (filter.updateDate != null) {
            filter.updateDate == planogram.updatedAt?.toLocalDate()
        } else {
            true
        }
    }


    // A planogram is kept only when every predicate accepts it.
    private val predicates: List<(Planogram, Filter) -> Boolean> = listOf(
        filterCategoryIds,
        filterStatus,
        filterCompletionDate,
        filterUpdateDate
    )

    override fun invoke(planograms: List<Planogram>, filter: Filter): List<Planogram> {
        return planograms.filter { planogram ->
            predicates.all { predicate -> predicate(planogram, filter) }
        }
    }
}
