/*
 * Kinds of answer value, looked up from strings without regard to case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model

@Deprecated("")
enum class AnswerType {
        PRESCRIBED,
        FLOAT,
        INT,
        DATE,
        TEXT,
        ;

        companion object {
            /**
             * first throws NoSuchElementException when no name matches, so of("Int") gives INT but
             * of("bool") throws.
             */
            fun of(value: String) = values().first { it.name.lowercase() == value.lowercase() }
        }
}
