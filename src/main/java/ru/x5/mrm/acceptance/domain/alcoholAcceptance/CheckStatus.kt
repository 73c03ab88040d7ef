/*
 * Alcohol check status, parsed from a string without regard to case.
 */
package ru.x5.mrm.acceptance.domain.alcoholAcceptance

import ru.x5.mrm.core.ktx.toDefaultLowerCase

enum class CheckStatus {
    UNKNOWN,
    NOT_CHECKED,
    SUCCESS,
    VIOLATION;

    companion object {
        /**
         * A null or unmatched string gives UNKNOWN; for example "Success" gives SUCCESS.
         */
        fun of(value: String?) = entries
            .find { it.name.toDefaultLowerCase() == value?.toDefaultLowerCase() }
            ?: UNKNOWN
    }
}
