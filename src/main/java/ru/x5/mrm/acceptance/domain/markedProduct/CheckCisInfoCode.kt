/*
 * Turns an error code string into a known info code, or null when nothing matches.
 */
package ru.x5.mrm.acceptance.domain.markedProduct

enum class CheckCisInfoCode(private val value: String) {
    NEED_PRODUCTION_DATE("NEED_PRODUCTION_DATE_ERROR"),
    NEED_SCAN_MARKS("NEED_SCAN_MARKS_ERROR"),
    NEED_SCAN_NEXT_PACK("NEED_SCAN_NEXT_PACK");

    companion object {
        /**
         * Matches the stored value, not the entry name, ignoring case: "need_scan_marks_error"
         * gives NEED_SCAN_MARKS, but "NEED_SCAN_MARKS" or null gives null.
         */
        fun of(errorCode: String?) =
            entries.firstOrNull { it.value.equals(errorCode, ignoreCase = true) }
    }
}
