/*
 * Kinds of answer value, which are parsed from text without regard to case.
 */
package ru.x5.mrm.poll.domain.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class AnswerType {
    PRESCRIBED,
    FLOAT,
    INT,
    DATE,
    TEXT;

    companion object {
        /**
         * Throws NoSuchElementException when no constant matches, whereas QuestionType.of returns
         * null.
         */
        fun of(value: String) = entries.first { it.name.toDefaultLowerCase() == value.toDefaultLowerCase() }
    }
}
