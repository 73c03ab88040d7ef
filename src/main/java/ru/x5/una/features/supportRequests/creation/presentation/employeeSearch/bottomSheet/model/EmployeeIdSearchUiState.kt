/*
 * Holds the search sheet's screen state: the target field, the current query, the loading status
 * of matching employees, and the chosen person number and full name. Every field starts null
 * except data, which starts as LoadableState.Init.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model.UiEmployeeInfo

data class EmployeeIdSearchUiState(
    val fieldId: Int? = null,
    val searchQuery: String? = null,
    val data: LoadableState<List<UiEmployeeInfo>> = LoadableState.Init,
    val personNumber: String? = null,
    val fullName: String? = null,
) : BaseUiState
