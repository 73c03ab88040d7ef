/*
 * Models a poll question for display, either as a graded scale or as an option list, with both
 * kinds sharing the id, title, type and attachment lists.
 */
package ru.x5.mrm.poll.ui.model

import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.poll.domain.model.QuestionType

sealed class UiQuestion(
    val id: Int,
    val title: String,
    val type: QuestionType,
    val photoAttachments: List<String>,
    val attachments: List<UiAttachmentItemData>,
) {
    /**
     * Scale question: selectedGradeIndex is nullable, so no chosen grade is a valid state, and the
     * min and max texts are optional.
     */
    class Rank(
        id: Int,
        title: String,
        type: QuestionType,
        photoAttachments: List<String>,
        attachments: List<UiAttachmentItemData>,
        val minValueText: String?,
        val maxValueText: String?,
        val selectedGradeIndex: Int?,
        val grades: List<UiQuestionGrade>,
    ) : UiQuestion(id, title, type, photoAttachments, attachments)

    /**
     * Option question: selected positions are kept as a list, so several or none can be selected.
     */
    class Options(
        id: Int,
        title: String,
        type: QuestionType,
        photoAttachments: List<String>,
        attachments: List<UiAttachmentItemData>,
        val selectedOptionIndexes: List<Int>,
        val options: List<UiQuestionOption>,
    ) : UiQuestion(id, title, type, photoAttachments, attachments)
}
