/*
 * Steps of an RSL calculation: four confirmation questions for the user, plus error, interruption
 * and completion outcomes.
 */
package ru.x5.mrm.acceptance.domain.acceptance

enum class RSLState {
    ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE,
    ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED,
    ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW,
    ASK_QUESTION_DO_YOU_WANT_TO_ACCEPT_POSITION_IN_LOW_RSL_PERCENT,
    ERROR_OCCURRED,
    INTERRUPTED,
    DONE;

    companion object {
        /**
         * Needs the exact constant name and throws NoSuchElementException when nothing matches.
         */
        fun of(value: String) = entries.first { it.name == value }
    }
}
