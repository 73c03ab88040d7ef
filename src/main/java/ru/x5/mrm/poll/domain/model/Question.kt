/*
 * Question with its type, a replaceable answer list, its attachments and optional grade-scale end
 * descriptions.
 */
package ru.x5.mrm.poll.domain.model

import ru.x5.mrm.core.model.Attachment

class Question(
    val id: Int,
    val title: String,
    val type: QuestionType,
    var answers: List<Answer>,
    val attachments: List<Attachment>,
    val photoAttachments: List<String>,
    var gradeLowDesription: String? = null,
    var gradeHighDescription: String? = null
)
