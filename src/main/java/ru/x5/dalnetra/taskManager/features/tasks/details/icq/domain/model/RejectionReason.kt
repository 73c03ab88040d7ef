/*
 * Describes a rejection reason whose code is parsed leniently from text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class RejectionReason(
    val id: String,
    val code: Code,
    val name: String,
    val sortOrder: Int,
    val isActive: Boolean,
) {
    enum class Code(val raw: String) {
        NO_GOODS(raw = "NO_GOODS"),
        NO_PROMO(raw = "NO_PROMO"),
        NO_EQUIPMENT(raw = "NO_EQUIPMENT"),
        CONTRACTOR_FAIL(raw = "CONTRACTOR_FAIL"),
        NO_TIME(raw = "NO_TIME"),
        TECH_ISSUES(raw = "TECH_ISSUES"),
        NOT_MY_STORE(raw = "NOT_MY_STORE"),
        OTHER(raw = "OTHER"),
        UNKNOWN(raw = "UNKNOWN"),
        ;

        companion object {
            /**
             * Matching ignores case, and null or unmatched input gives UNKNOWN: "no_time" gives
             * NO_TIME, and "late" gives UNKNOWN.
             */
            fun fromRaw(raw: String?): Code =
                entries.firstOrNull { it.raw.equals(raw, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
