/*
 * Turns an employee-search bottom sheet result into a FieldSelectApiIntegrationHrChanged event
 * carrying the field id and the chosen idAndFullName, then clears the stored result. A dismissal
 * posts nothing, and the clear step runs on every launch, even with a null result.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.EmployeeIdSearchBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent

@Composable
internal fun SupportRequestCreationScreen.contentEmployeeIdResultEffect(
    result: Any?,
    manager: ResultManager,
    key: String? = null
) {
    LaunchedEffect(result, manager) {
        result?.let {
            // Any non-null result must be an EmployeeIdSearchBottomSheetResult, or this cast
            // throws ClassCastException.
            val searchResult = it as EmployeeIdSearchBottomSheetResult
            when (searchResult) {
                is EmployeeIdSearchBottomSheetResult.Result -> {
                    postUiEvent(
                        SupportRequestsCreationUiEvent.FieldSelectApiIntegrationHrChanged(
                            searchResult.fieldId,
                            searchResult.idAndFullName,
                        )
                    )
                }

                EmployeeIdSearchBottomSheetResult.DismissResult -> {}
            }
        }
        // Without a key, the class's canonical name is used, and the !! throws if that name is
        // null.
        manager.clearResult((key ?: EmployeeIdSearchBottomSheetResult::class.java.canonicalName)!!)
    }
}
