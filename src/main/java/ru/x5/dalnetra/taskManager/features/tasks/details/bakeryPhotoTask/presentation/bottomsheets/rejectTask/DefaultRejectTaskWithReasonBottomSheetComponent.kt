/*
 * Runs the bottom sheet for rejecting a bakery photo task with a reason. It starts from a state
 * holding the given sheet type, then sends each intent either to the parent as a route or into a
 * state update. Dismissing routes back with nothing, applying routes back with the reason and
 * comment, and selecting a reason only changes state. Failures become an error snackbar.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.rejectTask

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeReject

class DefaultRejectTaskWithReasonBottomSheetComponent(
    typeBottomSheet: BakeryBottomSheetsTypeReject,
    componentContext: ComponentContext,
    onRoute: (RejectTaskWithReasonBottomSheetComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<
    RejectTaskWithReasonBottomSheetComponent.Intent,
    RejectTaskWithReasonBottomSheetComponent.State,
    RejectTaskWithReasonBottomSheetComponent.Effect,
    RejectTaskWithReasonBottomSheetComponent.Route
>(componentContext, initialState = RejectTaskWithReasonBottomSheetComponent.State(typeBottomSheet), onRoute),
    RejectTaskWithReasonBottomSheetComponent {

    override fun handleIntent(intent: RejectTaskWithReasonBottomSheetComponent.Intent) {
        when (intent) {
            // Dismissal and a back press share handleBack, so both close the sheet without a
            // result.
            RejectTaskWithReasonBottomSheetComponent.Intent.Dismissed -> handleBack()
            is RejectTaskWithReasonBottomSheetComponent.Intent.Apply -> handleApply(intent.reason, intent.comment)
            is RejectTaskWithReasonBottomSheetComponent.Intent.SelectedReason -> handleSelectReason(intent.reason)
        }
    }

    private fun handleBack() {
        route(RejectTaskWithReasonBottomSheetComponent.Route.Back)
    }

    // Reason and comment are taken from the intent as given, not from State.selectedReason, so the
    // view must pass the chosen reason itself; an empty reason or a null comment goes through
    // unchanged.
    private fun handleApply(reason: String, comment: String?) {
        route(
            RejectTaskWithReasonBottomSheetComponent.Route.BackWithResult(
                typeReason = reason,
                comment = comment
            )
        )
    }

    // Only selectedReason changes; type and textReason keep their values, and nothing is routed
    // until Apply.
    private fun handleSelectReason(selectedReason: String) {
        updateState {
            it.copy(selectedReason = selectedReason)
        }
    }

    /**
     * Дефолтная логика обработки ошибок.
     * На любую ошибку показывается сообщение.
     */
    override fun onException(exception: Exception) {
        // The error is handled inside a coroutine started from the component, so onException
        // itself returns at once.
        launch {
            val errorData = errorHandler(exception)
            // The snackbar's callback hides it again when it is dismissed.
            errorData.showErrorSnackbar { hideSnackbar() }
        }
    }
}
