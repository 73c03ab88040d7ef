/*
 * Forwards a choice from the field-select bottom sheet to the creation screen as a
 * FieldSelectOrCheckboxChanged event with the field id and the selected value, then clears the
 * stored result. The effect reruns only when result or manager changes. Dismissed posts nothing,
 * and the clear step happens on every run.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.FieldSelectBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent

@Composable
internal fun SupportRequestCreationScreen.contentFieldSelectResultEffect(
    result: Any?,
    manager: ResultManager,
    key: String? = null
) {
    LaunchedEffect(result, manager) {
        result?.let {
            // A non-null result of any other type makes this cast throw ClassCastException.
            when (val selectResult = it as FieldSelectBottomSheetResult) {
                is FieldSelectBottomSheetResult.Selected -> {
                    postUiEvent(
                        SupportRequestsCreationUiEvent.FieldSelectOrCheckboxChanged(
                            selectResult.fieldId,
                            selectResult.value
                        )
                    )
                }

                is FieldSelectBottomSheetResult.Dismissed -> {}
            }
        }
        manager.clearResult((key ?: FieldSelectBottomSheetResult::class.java.canonicalName)!!)
    }
}
