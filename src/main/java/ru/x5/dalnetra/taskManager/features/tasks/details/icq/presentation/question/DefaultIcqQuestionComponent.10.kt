/*
 * Runs one ICQ question screen inside a scenario of a task, keeping a back-navigation history of
 * question ids and a photo counter that are saved together with the current question id. Failures
 * are shown as error snackbars. Exceptions that reach the base component's hook get a generic
 * titled snackbar. Photo upload failures get their own title, with the API error's message as the
 * description when one is present.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_error_title
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_photo_upload_error

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.IcqApiException
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.NumberBoundsViolation

/**
 * The constructor takes the task and scenario identity, the use cases, a suspend string resolver
 * and two navigation callbacks. Screen intents, state, effects and routes are typed through the
 * base component.
 */
internal class DefaultIcqQuestionComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val scenarioId: String,
    private val scenarioName: String,
    private val snackbarController: SnackbarController,
    private val getScenarioUseCase: GetIcqScenarioUseCase,
    private val getQuestionUseCase: GetIcqQuestionUseCase,
    private val uploadPhotoUseCase: UploadIcqPhotoUseCase,
    private val submitAnswerUseCase: SubmitIcqAnswerUseCase,
    private val getErrorMessageUseCase: GetErrorMessageUseCase,
    private val resolveString: suspend (StringResource) -> String,
    private val onBackAction: () -> Unit,
    private val onNavigateToResultAction: () -> Unit,
) : IcqQuestionComponent, DefaultBaseScreenComponent<IcqQuestionComponent.Intent, IcqQuestionComponent.State, IcqQuestionComponent.Effect, IcqQuestionComponent.Route>(componentContext) {

    private companion object

    /**
     * Back-navigation history for the current ICQ visit: the ids of the questions shown.
     */
    private val history: ArrayDeque<String> = ArrayDeque()

    /**
     * Counter kept in the saved state together with the history.
     */
    private var photoCounter: Int = 0

    private fun showNumberBoundsError(violation: NumberBoundsViolation) {
        // Fire-and-forget: the call returns at once and the snackbar work runs in a coroutine
        // started by the base component.
        launch { showNumberBoundsErrorCoroutine(violation) }
    }

    private fun showError() {
        launch {
            // Cancellation is rethrown before the catch-all, so a cancelled coroutine still stops
            // instead of having its cancellation swallowed with other failures.
            try {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = resolveString(Res.string.icq_question_error_title),
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // The error snackbar is best-effort; a failure to show it is ignored.
            }
        }
    }

    private fun showPhotoUploadError(error: Throwable) {
        // The description is null when the error is not an IcqApiException or carries no message;
        // for example, a plain IOException is logged and gets a snackbar with only the title.
        val description = (error as? IcqApiException)?.message
        if (description == null) {
            Logger.e(error) { "ICQ: photo upload failed without an API error envelope" }
        }
        // This coroutine has no try/catch, so a failure in resolving the string or showing the
        // snackbar is not handled here.
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(Res.string.icq_question_photo_upload_error),
                    description = description,
                )
            )
        }
    }

    /**
     * Any exception passed to this hook leads to the same generic snackbar, and the exception
     * itself is neither logged nor shown.
     */
    override fun onException(exception: Exception) {
        showError()
    }

    /**
     * A selected photo with its file path, file name and MIME type.
     */
    private data class PendingPhoto(
        val path: String,
        val fileName: String,
        val mimeType: String,
    )

    /**
     * Serializable state of the component: the current question id, the back-navigation
     * [history] and the photo counter.
     */
    @Serializable
    private data class SavedState(
        val currentQuestionId: String,
        val history: List<String>,
        val photoCounter: Int,
    )
}
