/*
 * Converts a domain task employee into its UI model by copying the id, username, photo URL and all
 * three name parts unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskEmployee

object UiTaskEmployeeMapper {

	/**
	 * Written as invoke so callers can write UiTaskEmployeeMapper(employee).
	 */
	operator fun invoke(domain: TaskEmployee) =
		UiTaskEmployee(
			id = domain.id,
			username = domain.username,
			photoUrl = domain.photoUrl,
			firstName = domain.firstName,
			lastName = domain.lastName,
			middleName = domain.middleName,
		)
}
