/*
 * Models a poll question for the UI as a sealed hierarchy, so a when over UiQuestion can cover
 * Options and Rank without an else branch. The base class holds the shared id, title, type, photo
 * attachment strings and attachment items. Each subclass adds the answer state its widget needs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.QuestionType

sealed class UiQuestion constructor(
    val id: Int,
    val title: String,
    val type: QuestionType,
    val photoAttachments: List<String>,
    val attachments: List<UiAttachmentItemData>
) {

    /**
     * Selection is kept as indexes into options rather than as option ids.
     */
    class Options(
        id: Int,
        title: String,
        type: QuestionType,
        photoAttachments: List<String>,
        attachments: List<UiAttachmentItemData>,
        val selectedOptionIndexes: List<Int>,
        val options: List<UiQuestionOption>
    ) : UiQuestion(
        id = id,
        title = title,
        type = type,
        photoAttachments = photoAttachments,
        attachments = attachments
    )

    /**
     * The nullable caption and selection fields go straight to the rating bars in RankQuestion,
     * which use grades.size as the step count.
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
    ) : UiQuestion(
        id = id,
        title = title,
        type = type,
        photoAttachments = photoAttachments,
        attachments = attachments
    )
}
