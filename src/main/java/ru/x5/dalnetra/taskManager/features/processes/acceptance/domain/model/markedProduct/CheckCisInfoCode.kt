/*
 * Maps an info code string to an entry by case-insensitive match on its stored value.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct

enum class CheckCisInfoCode(private val value: String) {
    NEED_PRODUCTION_DATE("NEED_PRODUCTION_DATE_ERROR"),
    NEED_SCAN_MARKS("NEED_SCAN_MARKS_ERROR"),
    NEED_SCAN_NEXT_PACK("NEED_SCAN_NEXT_PACK");

    companion object {
        /**
         * Null or unknown input yields null.
         */
        fun of(errorCode: String?): CheckCisInfoCode? {
            return CheckCisInfoCode.entries.firstOrNull { it.value.equals(errorCode, true) }
        }
    }
}
