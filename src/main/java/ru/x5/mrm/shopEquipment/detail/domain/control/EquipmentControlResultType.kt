/*
 * Turns an integer result code into one of three control outcomes; each entry keeps its own code
 * in id.
 */
package ru.x5.mrm.shopEquipment.detail.domain.control

private const val NOT_PASSED_ID = 0
private const val ON_CHECK_ID = 1
private const val COMPLETED_ID = 2

/**
 * Enum of possible Equipment Control result going from backend
 */
enum class EquipmentControlResultType(val id: Int) {
    NOT_PASSED(NOT_PASSED_ID),
    ON_CHECK(ON_CHECK_ID),
    COMPLETED(COMPLETED_ID);

    companion object {
        fun of(id: Int): EquipmentControlResultType? {
            // Scans the entries in order; a code with no match, such as 3, returns null instead of
            // throwing.
            return entries.firstOrNull { id == it.id }
        }
    }
}
