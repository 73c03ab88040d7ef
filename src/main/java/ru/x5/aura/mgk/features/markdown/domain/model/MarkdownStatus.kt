/*
 * Maps string status codes to enum values by the status string, not the constant name, so
 * "INACTIVE" gives NOT_ACTIVE.
 */
package ru.x5.aura.mgk.features.markdown.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class MarkdownStatus(val status: String) {
    IN_SALE("IN_SALE"),
    NOT_ACTIVE("INACTIVE"),
    SOLD("SOLD"),
    CANCELLED("CANCELED"),
    CANCELLED_EXPIRED("CANCELED_BY_EXPIRATION");

    companion object {

        val DEFAULT: MarkdownStatus = IN_SALE

        /**
         * Unknown codes fall back to IN_SALE instead of failing.
         */
        fun fromCode(code: String): MarkdownStatus = MarkdownStatus.entries.firstOrNull() {
            it.status == code
        } ?: DEFAULT
    }
}
