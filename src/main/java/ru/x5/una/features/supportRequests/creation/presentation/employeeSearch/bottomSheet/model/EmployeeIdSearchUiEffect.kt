/*
 * Models the sheet's one-shot outputs: leaving it, or handing a nullable idAndFullName back to the
 * field identified by fieldId.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect

sealed interface EmployeeIdSearchUiEffect : BaseScreenUiEffect {
    object Back : EmployeeIdSearchUiEffect

    class Result(
        val fieldId: Int,
        val idAndFullName: String?
    ) : EmployeeIdSearchUiEffect
}
