/*
 * Converts a question's UI body into an archive answer. Text, number and date values each become
 * at most one trimmed line, and choice questions become lines built from their selected options.
 * Photos keep their file list, and unknown types carry their raw type string. Blank text in any of
 * these cases becomes Empty instead of an empty Lines.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoFile
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.isoToDisplayDate
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiOption
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

internal sealed interface IcqArchiveAnswer {
    data object Empty : IcqArchiveAnswer

    data class Lines(
        val lines: List<String>,
    ) : IcqArchiveAnswer

    data class Photos(
        val files: List<UiPhotoFile>,
    ) : IcqArchiveAnswer

    data class Unsupported(
        val rawType: String,
    ) : IcqArchiveAnswer
}

/**
 * Text-like bodies go through linesOrEmpty, while Photo checks its list directly because its files
 * are not strings.
 */
internal fun UiQuestionBody.toArchiveAnswer(): IcqArchiveAnswer =
    when (this) {
        is UiQuestionBody.Text ->
            linesOrEmpty(listOf(value))
        is UiQuestionBody.Number ->
            linesOrEmpty(listOf(value))
        is UiQuestionBody.Date ->
            linesOrEmpty(listOf(isoToDisplayDate(valueIso)))
        is UiQuestionBody.SingleChoice ->
            linesOrEmpty(selectedLines(options))
        is UiQuestionBody.MultipleChoice ->
            linesOrEmpty(selectedLines(options))
        is UiQuestionBody.Photo ->
            if (files.isEmpty()) IcqArchiveAnswer.Empty else IcqArchiveAnswer.Photos(files)
        is UiQuestionBody.Unknown ->
            IcqArchiveAnswer.Unsupported(rawType)
    }

// Each selected option yields its text followed by its custom input (or an empty string).
private fun selectedLines(options: List<UiOption>): List<String> =
    options.filter { it.isSelected }
        .flatMap { option ->
            val customInput = option.customInputValue.orEmpty()

            // Example: options A (selected, no custom input), B (unselected) and C (selected,
            // custom " red ") give [A, "", C, " red "], and linesOrEmpty then yields [A, C, red].
            listOf(
                option.text,
                customInput
            )
        }

private fun linesOrEmpty(raw: List<String>): IcqArchiveAnswer {

    // Trimming happens before filtering, so whitespace-only entries are dropped too: ["  ", "Yes",
    // ""] becomes ["Yes"].
    val lines = raw
        .map(String::trim)
        .filter(String::isNotEmpty)

    return if (lines.isEmpty()) IcqArchiveAnswer.Empty
    else IcqArchiveAnswer.Lines(lines)
}
