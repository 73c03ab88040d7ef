/*
 * Kinds of question, matched by name without regard to case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model

@Deprecated("")
enum class QuestionType {
    SINGLE,
    MULTIPLE,
    GRADE,
    RATING;

    companion object {
        /**
         * Unlike AnswerType.of, this returns null for an unknown name, so of("grade") gives GRADE
         * and of("x") gives null.
         */
        fun of(type: String): QuestionType? = QuestionType.values().find { it.name.lowercase() == type.lowercase() }
    }
}
