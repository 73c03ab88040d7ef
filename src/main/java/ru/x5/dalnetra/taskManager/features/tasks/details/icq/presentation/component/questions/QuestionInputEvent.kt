/*
 * Models the user actions a question input component reports, from value edits and option choices
 * to photo and date picker clicks, as one sealed type so a `when` over it can cover all cases
 * without an else branch.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

sealed interface QuestionInputEvent {
    data class NumberChanged(val value: String) : QuestionInputEvent
    data class DateChanged(val iso: String) : QuestionInputEvent
    data class TextChanged(val text: String) : QuestionInputEvent
    data class SingleChoiceSelected(val optionId: String) : QuestionInputEvent
    data class MultiChoiceToggled(val optionId: String) : QuestionInputEvent
    data class CustomInputChanged(val optionId: String, val text: String) : QuestionInputEvent

    data object AddPhotoClicked : QuestionInputEvent
    /**
     * Each photo event identifies its photo by url, not by position.
     */
    data class OpenPhotoClicked(val url: String) : QuestionInputEvent
    data class RetryPhotoClicked(val url: String) : QuestionInputEvent
    data class RemovePhotoClicked(val url: String) : QuestionInputEvent
    data object DatePickerClicked : QuestionInputEvent
}
