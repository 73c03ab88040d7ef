/*
 * Maps each scan subtype to a fixed integer code (0, 1 or 2) and resolves subtypes from either a
 * code or a case-insensitive name.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

private const val CHANGE_TAGS_CODE = 0

private const val REMOVE_TAGS_CODE = 1

private const val CORRECTED_TAGS_CODE = 2

enum class ScanSubType(val code: Int) {
    CHANGE_TAGS(CHANGE_TAGS_CODE),
    REMOVE_TAGS(REMOVE_TAGS_CODE),
    CORRECTED_TAGS(CORRECTED_TAGS_CODE);

    companion object {
        /**
         * Throws NoSuchElementException for a code with no matching entry, such as 3.
         */
        fun of(code: Int) = entries.first { it.code == code }
        fun of(value: String?) = when (value?.uppercase()) {
            "CHANGE_TAGS" -> CHANGE_TAGS
            "REMOVE_TAGS" -> REMOVE_TAGS
            "CORRECTED_TAGS" -> CORRECTED_TAGS
            // A null name yields null, while any other unknown name throws.
            null -> null
            else -> throw IllegalArgumentException("Unknown StateType")
        }
    }
}
