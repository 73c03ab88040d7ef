/*
 * Copies a domain task employee into the UI model used by task screens, one field to one field.
 */
package ru.x5.mrm.task.common.ui.model.mapper

import ru.x5.mrm.task.common.domain.model.TaskEmployee
import ru.x5.mrm.task.common.ui.model.UiTaskEmployee

internal object UiTaskEmployeeMapper : (TaskEmployee) -> UiTaskEmployee {
    /**
     * Values pass through unchanged, and no formatting or defaulting happens here.
     */
    override operator fun invoke(domain: TaskEmployee): UiTaskEmployee =
        UiTaskEmployee(
            id = domain.id,
            username = domain.username,
            photoUrl = domain.photoUrl,
            firstName = domain.firstName,
            lastName = domain.lastName,
            middleName = domain.middleName,
        )
}
