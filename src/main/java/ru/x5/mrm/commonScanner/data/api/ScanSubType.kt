/*
 * Maps scan subtypes to and from the integer codes 0 to 2 or their names. It offers two lookups: a
 * strict one by code and a nullable one by name.
 */
package ru.x5.mrm.commonScanner.data.api

import ru.x5.mrm.core.ktx.toDefaultUpperCase

private const val CHANGE_TAGS_CODE = 0
private const val REMOVE_TAGS_CODE = 1
private const val CORRECTED_TAGS_CODE = 2

enum class ScanSubType(val code: Int) {
    CHANGE_TAGS(CHANGE_TAGS_CODE),
    REMOVE_TAGS(REMOVE_TAGS_CODE),
    CORRECTED_TAGS(CORRECTED_TAGS_CODE);

    companion object {
        /**
         * Uses first, so a code outside 0 to 2 throws NoSuchElementException instead of falling
         * back.
         */
        fun of(code: Int): ScanSubType {
            return entries.first { it.code == code }
        }

        /**
         * A null input returns null. Otherwise the result of toDefaultUpperCase must equal an
         * entry name exactly, or IllegalArgumentException is thrown.
         */
        fun of(value: String?): ScanSubType? {
            return value?.toDefaultUpperCase()?.let { name ->
                when (name) {
                    "CHANGE_TAGS" -> CHANGE_TAGS
                    "REMOVE_TAGS" -> REMOVE_TAGS
                    "CORRECTED_TAGS" -> CORRECTED_TAGS
                    else -> throw IllegalArgumentException("Unknown StateType")
                }
            }
        }
    }
}
