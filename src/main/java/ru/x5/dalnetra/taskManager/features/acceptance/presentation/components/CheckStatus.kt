/*
 * Turns a status string into one of four check outcomes, with UNKNOWN as the fallback.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase

enum class CheckStatus {
    UNKNOWN,
    NOT_CHECKED,
    SUCCESS,
    VIOLATION;

    companion object {
        /**
         * Both sides are lowered before comparing; null or unmatched input yields UNKNOWN.
         */
        fun of(value: String?): CheckStatus =
            entries.firstOrNull { it.name.toDefaultLowerCase() == value?.toDefaultLowerCase() }
                ?: UNKNOWN
    }
}
