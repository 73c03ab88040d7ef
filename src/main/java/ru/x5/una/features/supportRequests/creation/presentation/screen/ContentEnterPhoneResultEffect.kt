/*
 * Posts the phone number from the enter-phone bottom sheet as an
 * InitiatorAdditionalPhoneNumberChanged event, then clears the stored result, even when result is
 * null.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.EnterPhoneNumberBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent

@Composable
internal fun SupportRequestCreationScreen.contentEnterPhoneResultEffect(
    result: Any?,
    manager: ResultManager,
    key: String? = null
) {
    LaunchedEffect(result, manager) {
        result?.let {
            val phoneResult = it as EnterPhoneNumberBottomSheetResult
            // Unlike the catalog, employee and field-select effects, this one has no dismissal
            // branch: any non-null result posts an event, built from the result's first
            // destructuring component.
            postUiEvent(
                SupportRequestsCreationUiEvent.InitiatorAdditionalPhoneNumberChanged(
                    phoneResult.component1()
                )
            )
        }
        manager.clearResult((key ?: EnterPhoneNumberBottomSheetResult::class.java.canonicalName)!!)
    }
}
