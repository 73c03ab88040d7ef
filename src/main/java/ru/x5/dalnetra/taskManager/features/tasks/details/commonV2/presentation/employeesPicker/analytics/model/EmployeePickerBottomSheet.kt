/*
 * Names the picker bottom sheet after its host screen, so a screen named TASK_DETAILS gives
 * TASK_DETAILS_EMPLOYEE_PICKER.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

internal data class EmployeePickerBottomSheet(
    private val screenName: String,
) : BottomSheet() {

    override val name: String = "${screenName}_EMPLOYEE_PICKER"
}
