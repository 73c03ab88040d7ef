/*
 * Question kinds, looked up by name.
 */
package ru.x5.mrm.poll.domain.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class QuestionType {
    SINGLE,
    MULTIPLE,
    GRADE,
    RATING;

    companion object {
        /**
         * Compares the lowercase name with type as given, so type must already be lowercase;
         * returns null if none match.
         */
        fun of(type: String) = entries.find { it.name.toDefaultLowerCase() == type }
    }
}
