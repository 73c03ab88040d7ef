/*
 * Converts a domain task type wrapper into its UI model, passing the type code through
 * UiTaskTypeMapper and copying the name and description unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskTypeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskTypeWrapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper

object UiTaskTypeWrapperMapper {

	/**
	 * Written as the invoke operator so callers can write UiTaskTypeWrapperMapper(wrapper).
	 */
	operator fun invoke(domain: TaskTypeWrapper) =
		UiTaskTypeWrapper(
			typeCode = UiTaskTypeMapper(domain.typeCode),
			name = domain.name,
			description = domain.description,
		)
}
