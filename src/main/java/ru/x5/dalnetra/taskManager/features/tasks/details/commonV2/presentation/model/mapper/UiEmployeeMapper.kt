/*
 * Turns a UiEmployee into a UiTaskAssignee, substituting empty strings for a null full name, first
 * name or last name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee

fun UiEmployee.toUiTaskAssignee() = UiTaskAssignee(
    id = id,
    label = fullName.orEmpty(),
    position = position,
    photoUrl = photoUrl,
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty()
)
