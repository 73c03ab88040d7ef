/*
 * Holds one answer option for display; hasError is a var and can be changed in place.
 */
package ru.x5.mrm.poll.ui.model

import ru.x5.mrm.poll.domain.model.AnswerType

class UiQuestionOption(
    val id: Int,
    val title: String?,
    val textAnswer: String?,
    val type: AnswerType,
    var hasError: Boolean
) {
}
