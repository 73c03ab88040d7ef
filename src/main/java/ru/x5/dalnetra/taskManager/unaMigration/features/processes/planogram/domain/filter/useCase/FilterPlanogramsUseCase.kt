/*
 * Keeps only the planograms that pass all four criteria taken from a Filter, running the work on
 * the default dispatcher. Each criterion is a lambda over a planogram and the filter. An empty
 * list or null date in the filter lets every planogram through that criterion, so an empty filter
 * returns the whole list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.Filter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.PlanogramStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.model.Planogram

@Deprecated("")
class FilterPlanogramsUseCase {

    /**
     * Passes when the filter names no categories or the planogram shares any id with it; for
     * example, planogram [3, 7] with filter {7} passes.
     */
    private val filterCategoryIds: (Planogram, Filter) -> Boolean = { planogram, filter ->
        filter.categoryIds.isEmpty() || planogram.categoryIds.any { it in filter.categoryIds }
    }

    private val filterStatus: (Planogram, Filter) -> Boolean = { planogram, filter ->
        val planogramStatus = when (planogram.completedAt) {
            // Status is not stored but derived: a planogram with no completion time counts as in
            // progress.
            null -> PlanogramStatus.IN_PROGRESS
            else -> PlanogramStatus.COMPLETED
        }
        filter.planogramStatuses.isEmpty() || planogramStatus in filter.planogramStatuses
    }

    /**
     * Only the calendar date is compared, so any time on the chosen day matches; once a date is
     * set, a planogram with a null completion time fails.
     */
    private val filterCompletionDate: (Planogram, Filter) -> Boolean = { planogram, filter ->
        filter.completionDate == null || filter.completionDate == planogram.completedAt?.date
    }

    private val filterUpdateDate: (Planogram, Filter) -> Boolean = { planogram, filter ->
        filter.updateDate == null || filter.updateDate == planogram.updatedAt?.date
    }

    internal val predicates: List<(Planogram, Filter) -> Boolean> = listOf(
        filterCategoryIds,
        filterStatus,
        filterCompletionDate,
        filterUpdateDate,
    )

    suspend operator fun invoke(
        planograms: List<Planogram>,
        filter: Filter,
    ): List<Planogram> = withContext(Dispatchers.Default) {
        // Predicates run in list order, and all stops at the first one that fails.
        planograms.filter { planogram ->
            predicates.all { predicate -> predicate.invoke(planogram, filter) }
        }
    }
}
