/*
 * Turns a question's answers into AnswerResult records, one per answer and in the same order, each
 * tagged with the owning question's id; no answers gives an empty list.
 */
package ru.x5.mrm.poll.domain.mapper

import ru.x5.mrm.poll.data.AnswerResult
import ru.x5.mrm.poll.domain.model.Question

object AnswerToAnswerResultMapper : (Question) -> List<AnswerResult> {

    override fun invoke(question: Question): List<AnswerResult> {
        return question.answers.map { answer ->
            AnswerResult(
                id = answer.id,
                questionId = question.id,
                isChecked = answer.isChecked,
                textAnswer = answer.textAnswer
            )
        }
    }
}
