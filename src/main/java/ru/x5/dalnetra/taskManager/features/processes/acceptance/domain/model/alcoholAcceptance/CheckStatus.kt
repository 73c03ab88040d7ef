/*
 * Defines four check statuses and a lenient parser that maps arbitrary text onto one of them.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance

import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase

enum class CheckStatus {
    UNKNOWN, NOT_CHECKED, SUCCESS, VIOLATION;

    companion object {
        /**
         * Compares lowercased names, so "success" and "Success" both yield SUCCESS; null or
         * unmatched text such as "done" yields UNKNOWN.
         */
        fun of(value: String?): CheckStatus =
            entries.find { it.name.toDefaultLowerCase() == value?.toDefaultLowerCase() } ?: UNKNOWN
    }
}
