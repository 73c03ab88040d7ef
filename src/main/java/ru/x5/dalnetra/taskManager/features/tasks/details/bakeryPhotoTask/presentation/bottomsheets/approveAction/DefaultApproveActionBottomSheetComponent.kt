/*
 * Implements the approval sheet by turning each intent into a route handed to the onRoute
 * callback. The dialog type is fixed at construction and seeds the state. Dismissal routes Back,
 * and Apply picks its route from that type. Exceptions are mapped through errorHandler and shown
 * as an error snackbar.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.approveAction

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeApprove

/**
 * typeBottomSheet is used only for the initial state, and nothing in this class changes it later.
 */
class DefaultApproveActionBottomSheetComponent(
    componentContext: ComponentContext,
    onRoute: (ApproveActionBottomSheetComponent.Route) -> Unit,
    typeBottomSheet: BakeryBottomSheetsTypeApprove
) : DefaultBaseScreenComponent<ApproveActionBottomSheetComponent.Intent, ApproveActionBottomSheetComponent.State, ApproveActionBottomSheetComponent.Effect, ApproveActionBottomSheetComponent.Route>(
    componentContext = componentContext,
    initialState = ApproveActionBottomSheetComponent.State(typeBottomSheet = typeBottomSheet),
    onRoute = onRoute
),
    ApproveActionBottomSheetComponent {

    override fun onException(exception: Exception) {
        launch {
            // Converts the exception into error data, which then shows the snackbar with
            // hideSnackbar passed as its callback.
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorSnackbar { hideSnackbar() }
        }
    }

    /**
     * The when has no else branch because the sealed Intent has only these two cases.
     */
    override fun handleIntent(intent: ApproveActionBottomSheetComponent.Intent) {
        when(intent) {
            ApproveActionBottomSheetComponent.Intent.Dismissed -> handleBack()
            ApproveActionBottomSheetComponent.Intent.Apply -> handleApply()
        }
    }

    private fun handleBack() {
        route(ApproveActionBottomSheetComponent.Route.Back)
    }

    private fun handleApply() {
        // Only APPROVE_TO_FINISH completes the task. For example, APPROVE_TO_CHECK and
        // LOADING_PHOTO both fall to the else branch and open the photo-loading sheet.
        if(state.value.typeBottomSheet == BakeryBottomSheetsTypeApprove.APPROVE_TO_FINISH) {
            route(ApproveActionBottomSheetComponent.Route.CompleteTask)

        } else {
            route(ApproveActionBottomSheetComponent.Route.LoadingPhotoBottomSheet)
        }
    }
}
