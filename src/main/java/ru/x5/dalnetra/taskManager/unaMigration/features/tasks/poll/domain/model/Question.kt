/*
 * One poll question with its typed answers and attachments. Its answers and both grade
 * descriptions are vars, so they can be replaced after construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment

@Deprecated("")
class Question(
    val id: Int,
    val title: String,
    val type: QuestionType,
    var answers: List<Answer>,
    val attachments: List<Attachment>,
    val photoAttachments: List<String>,
    var gradeLowDesription: String? = null,
    var gradeHighDescription: String? = null,
)
