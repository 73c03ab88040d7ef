/*
 * Lists veterinary status values and maps a raw string to one by exact, case-sensitive name match.
 */
package ru.x5.mrm.acceptance.domain

enum class VeterinaryStatusType {
    ERROR,
    ACCIDENT,
    MANUAL_SELECTION,
    REQUEST,
    EXIST,
    NOT_EXIST,
    EMPTY,
    UNKNOWN;

    companion object {
        fun of(value: String): VeterinaryStatusType =
            try {
                VeterinaryStatusType.entries.first { value == it.name }
            } catch (e: NoSuchElementException) {
                // Reached when no name matches, for example "exist" in lowercase, so unrecognised
                // input never throws.
                UNKNOWN
            }
    }
}
