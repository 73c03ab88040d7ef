/*
 * Implements the comment sheet. The constructor takes the caller's sheet info and copies it into
 * the state. An Apply intent leaves with the edited comment and a Dismissed intent leaves with
 * nothing, both through the onRoute callback. Errors reported to onException become a snackbar
 * that hides itself when dismissed.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.CommentBottomSheetInfo
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.TypeOptionTriggerTask

class DefaultCommentBottomSheetComponentComponent(
    componentContext: ComponentContext,
    onRoute: (CommentBottomSheetComponent.Route) -> Unit,
    infoBottomSheet: CommentBottomSheetInfo
) : DefaultBaseScreenComponent<CommentBottomSheetComponent.Intent, CommentBottomSheetComponent.State, CommentBottomSheetComponent.Effect, CommentBottomSheetComponent.Route>(
    componentContext = componentContext,
    initialState = CommentBottomSheetComponent.State(),
    onRoute = onRoute
), CommentBottomSheetComponent {

    init {
        // Fill the state from the sheet info passed in by the caller
        launch {
            updateState {
                // Builds the new state from the current one, so fields not listed here keep their
                // values; nameInfo goes into name and comment goes into value.
                state.value.copy(
                    optionValue = NameOptionTrigger(
                        name = infoBottomSheet.nameInfo,
                        title = infoBottomSheet.title,
                        value = infoBottomSheet.comment,
                    ),
                    placeholder = infoBottomSheet.placeholder
                )
            }
        }
    }

    override fun handleIntent(intent: CommentBottomSheetComponent.Intent) {
        when (intent) {
            is CommentBottomSheetComponent.Intent.Apply -> {
                handleApply(intent.comment)
            }

            CommentBottomSheetComponent.Intent.Dismissed -> {
                handleBack()
            }
        }
    }

    private fun handleBack() {
        route(CommentBottomSheetComponent.Route.Back)
    }

    private fun handleApply(comment: NameOptionTrigger) {
        // The comment is passed on as the view sent it, and the task type is fixed to TYPE_TASK
        // whatever the sheet info held.
        route(
            CommentBottomSheetComponent.Route.BackWithResult(
                TypeOptionTriggerTask.TYPE_TASK,
                comment
            )
        )
    }

    override fun onException(exception: Exception) {
        launch {
            // The error handler maps the exception to error data, and that data shows the
            // snackbar.
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }
}
