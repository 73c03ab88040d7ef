/*
 * Manages one ICQ question screen, holding the current question in state and rewriting its answer
 * body in response to input events. `applyInput` runs in two passes: it first reports the event to
 * analytics, then computes a new body and commits it only if it differs. Photo answers go through
 * `onPhotosPicked` and `startUpload`, which add a placeholder file under a temporary URL and start
 * its upload. `pendingUploads` keeps the data for each temporary URL so `retryPhoto` can resend
 * it, and removing a photo discards that entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import com.arkivanov.decompose.ComponentContext
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.formatting.time.epochMillisNow
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.QuestionInputEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoFile
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.changeCustomInput
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.remainingPhotoSlots
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.selectSingle
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toggle
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent.State

/**
 * Starts from an empty `State`, so every handler returns early until a question is present in
 * state.
 */
@OptIn(ExperimentalTime::class)
internal class DefaultIcqQuestionComponent(
    componentContext: ComponentContext,
    private val input: IcqQuestionComponent.Input?,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
),
    IcqQuestionComponent {

    // tempUrl -> данные загрузки для повторной отправки (retry).
    private val pendingUploads = mutableMapOf<String, PendingPhoto>()
    private var photoCounter = 0

    private fun applyInput(event: QuestionInputEvent) {
        // Without a loaded question the event is dropped completely, with no analytics and no
        // state change.
        val current = state.value.question ?: return

        when (event) {
            is QuestionInputEvent.SingleChoiceSelected -> {
                val body = current.body as? UiQuestionBody.SingleChoice
                // Reports only when the option id exists in the body; `isChecked` is always true
                // because a single-choice click selects the option.
                body?.options?.find { it.id == event.optionId }?.let {
                    analytics.optionClicked(
                        optionId = it.id,
                        isChecked = true,
                        hasCustomInput = it.hasCustomInput,
                    )
                }
            }

            is QuestionInputEvent.MultiChoiceToggled -> {
                val body = current.body as? UiQuestionBody.MultipleChoice
                // `isSelected` is read before the toggle is applied, so negating it gives the
                // state after the click.
                body?.options?.find { it.id == event.optionId }?.let {
                    // Тогл: состояние до клика -> после.
                    analytics.optionClicked(
                        optionId = it.id,
                        isChecked = !it.isSelected,
                        hasCustomInput = it.hasCustomInput,
                    )
                }
            }

            is QuestionInputEvent.AddPhotoClicked -> {
                val photoBody = current.body as? UiQuestionBody.Photo
                analytics.addPhotoClicked(
                    currentCount = photoBody?.files?.size ?: 0,
                    requiredCount = photoBody?.effectiveRequiredCount,
                )
                // No free photo slots left: don't open the picker.
                val readOnly = photoBody?.let { remainingPhotoSlots(it) == 0 } ?: false
                if (!readOnly) route(Route.PickPhoto)
            }

            is QuestionInputEvent.RemovePhotoClicked -> {
                (current.body as? UiQuestionBody.Photo)?.let { body ->
                    val index = body.files.indexOfFirst { it.url == event.url }
                    // An index of -1 means the URL is not in the list, so nothing is reported;
                    // `count` is the number of files left after the removal.
                    if (index >= 0) {
                        analytics.removePhotoClicked(
                            index = index,
                            count = body.files.size - 1,
                        )
                    }
                }
            }
            is QuestionInputEvent.OpenPhotoClicked -> Unit

            is QuestionInputEvent.RetryPhotoClicked -> {
                retryPhoto(event.url)
                // Returns early so the body comparison and `answerChanged` are skipped, since
                // `retryPhoto` updates the photo status itself.
                return
            }

            is QuestionInputEvent.DatePickerClicked -> {
                val body = current.body as? UiQuestionBody.Date
                // Passes true when a date is already set, i.e. the picker is opened to change an
                // existing value.
                analytics.datePickerClicked(body?.valueIso != null)
            }

            else -> Unit
        }

        // In every branch, a body of the wrong kind falls back to `current.body`, which leaves the
        // state untouched in the check below.
        val newBody = when (event) {
            is QuestionInputEvent.SingleChoiceSelected ->
                (current.body as? UiQuestionBody.SingleChoice)?.selectSingle(event.optionId)
                    ?: current.body

            is QuestionInputEvent.MultiChoiceToggled ->
                (current.body as? UiQuestionBody.MultipleChoice)?.toggle(event.optionId)
                    ?: current.body

            is QuestionInputEvent.CustomInputChanged ->
                when (val b = current.body) {
                    is UiQuestionBody.SingleChoice -> b.changeCustomInput(event.optionId, event.text)
                    is UiQuestionBody.MultipleChoice -> b.changeCustomInput(event.optionId, event.text)
                    else -> b
                }

            is QuestionInputEvent.TextChanged ->
                (current.body as? UiQuestionBody.Text)?.copy(text = event.text)
                    ?: current.body

            is QuestionInputEvent.NumberChanged ->
                (current.body as? UiQuestionBody.Number)?.copy(value = event.value)
                    ?: current.body

            is QuestionInputEvent.DateChanged ->
                (current.body as? UiQuestionBody.Date)?.copy(valueIso = event.iso)
                    ?: current.body

            is QuestionInputEvent.RemovePhotoClicked -> {
                // Drops the retry data together with the file, so a removed temporary URL can no
                // longer be retried.
                pendingUploads.remove(event.url)
                (current.body as? UiQuestionBody.Photo)?.let { photo ->
                    photo.copy(files = photo.files.filterNot { it.url == event.url })
                } ?: current.body
            }

            is QuestionInputEvent.OpenPhotoClicked,
            is QuestionInputEvent.AddPhotoClicked,
            is QuestionInputEvent.RetryPhotoClicked,
            is QuestionInputEvent.DatePickerClicked -> current.body
        }

        // Comparison uses `equals`, so an event that produces an equal body triggers neither a
        // state update nor `answerChanged`.
        if (newBody != current.body) {
            updateState {
                it.copy(question = current.copy(body = newBody))
            }
            // Любое изменение ответа — изменённое состояние, а не каждый клик.
            analytics.answerChanged()
        }
    }

    /**
     * Отбрасывает пути, не влезающие в оставшиеся слоты для фото,
     * остальные отправляет через [startUpload].
     */
    private fun onPhotosPicked(paths: List<String>) {
        // Picks that arrive while the question is not a photo question are ignored.
        val body = state.value.question?.body as? UiQuestionBody.Photo ?: return
        val slots = remainingPhotoSlots(body)
        // A null slot count means no limit; with 2 slots left and 5 picked paths, only the first 2
        // are uploaded and the rest are dropped.
        val acceptable = if (slots == null) paths else paths.take(slots)

        acceptable.forEach(::startUpload)
    }

    private fun startUpload(path: String) {
        val current = state.value.question ?: return
        val photoBody = current.body as? UiQuestionBody.Photo ?: return

        // This temporary URL is both the key in `pendingUploads` and the `url` of the placeholder
        // file, which ties retry and removal to the same entry.
        val tempUrl = "icq://uploading/${current.id}/${++photoCounter}"
        // Uses the last path segment; if that is blank (for example a path ending in '/'), a
        // timestamped .jpg name is generated instead.
        val fileName = path.substringAfterLast('/').ifBlank {
            "photo_${Clock.epochMillisNow()}.jpg"
        }
        val pending = PendingPhoto(
            path,
            fileName,
            fileName.resolvePhotoMimeType(),
        )
        // Stored before the upload starts, so a failed upload can be resent with the same path,
        // name and MIME type.
        pendingUploads[tempUrl] = pending

        // The file name also goes into `type`, and `numberIcq` starts empty; the file is shown as
        // `UPLOADING` from the moment it is added.
        val newFile = UiPhotoFile(
            url = tempUrl,
            type = fileName,
            numberIcq = "",
            status = UiPhotoStatus.UPLOADING,
            localPath = path,
        )
        // Appends to the `photoBody` read at the top of this method, so existing files are kept
        // and the new one goes last.
        updateState {
            it.copy(
                question = current.copy(
                    body = photoBody.copy(files = photoBody.files + newFile),
                ),
            )
        }
        // Добавление фото — тоже изменение ответа.
        analytics.answerChanged()
        // Called only after state already contains the placeholder, so the upload always refers to
        // a file that is in the list.
        uploadFile(tempUrl, pending)
    }

    private fun retryPhoto(url: String) {
        // A retry needs both the stored upload data and the file still being in the current list;
        // otherwise it does nothing.
        val pending = pendingUploads[url] ?: return
        val index = photoIndexOf(url) ?: return
        analytics.retryPhotoClicked(index)
        // The status is reset to `UPLOADING` first; if `setPhotoStatus` reports false, the upload
        // is not restarted.
        if (!setPhotoStatus(url, UiPhotoStatus.UPLOADING)) return
        uploadFile(url, pending)
    }

    private fun photoIndexOf(url: String): Int? {
        val body = state.value.question?.body as? UiQuestionBody.Photo
        // Maps the "not found" index -1 to null, so callers only see valid positions.
        return body?.files?.indexOfFirst { it.url == url }?.takeIf { it >= 0 }
    }

    /**
     * Returns 0 when there is no question or the body is not a photo body.
     */
    private fun photosCount(): Int =
        (state.value.question?.body as? UiQuestionBody.Photo)?.files?.size ?: 0
}
