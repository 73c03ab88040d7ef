/*
 * Translates each domain task group type to the UI group type of the same name, one to one, with
 * no merging or renaming.
 */
package ru.x5.una.features.tasks.common.ui.model.mapper

import ru.x5.una.features.tasks.common.domain.model.TaskGroupType
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType

object UiTaskGroupTypeMapper : Function1<TaskGroupType, UiTaskGroupType> {

    /**
     * The when has no else branch, so a group type added to the domain stops compilation until it
     * is mapped here; no value falls back to a default.
     */
    override fun invoke(domain: TaskGroupType): UiTaskGroupType = when (domain) {
        TaskGroupType.ALL -> UiTaskGroupType.ALL
        TaskGroupType.ADMINISTRATION -> UiTaskGroupType.ADMINISTRATION
        TaskGroupType.UPDATE_PRICE_TAG -> UiTaskGroupType.UPDATE_PRICE_TAG
        TaskGroupType.EXPIRATION_DATES -> UiTaskGroupType.EXPIRATION_DATES
        TaskGroupType.AVAILABILITY -> UiTaskGroupType.AVAILABILITY
        TaskGroupType.OTHER -> UiTaskGroupType.OTHER
        TaskGroupType.STAFF -> UiTaskGroupType.STAFF
        TaskGroupType.DTO -> UiTaskGroupType.DTO
        TaskGroupType.PLANOGRAMS -> UiTaskGroupType.PLANOGRAMS
        TaskGroupType.ALERTS -> UiTaskGroupType.ALERTS
        TaskGroupType.MANAGER_TASKS_GK -> UiTaskGroupType.MANAGER_TASKS_GK
        TaskGroupType.PLANNED -> UiTaskGroupType.PLANNED
    }
}
