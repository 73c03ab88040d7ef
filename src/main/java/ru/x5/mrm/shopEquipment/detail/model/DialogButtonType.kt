/*
 * Maps the detail dialog's button ids 0 and 1 to typed values.
 */
package ru.x5.mrm.shopEquipment.detail.model

private const val NEW_CHECK_DTO_TASK_ID = 0
private const val PRINT_PASSPORT_ID = 1

enum class DialogButtonType(val id: Int) {
    NEW_CHECK_DTO_TASK(NEW_CHECK_DTO_TASK_ID),
    PRINT_PASSPORT(PRINT_PASSPORT_ID);

    companion object {
        fun of(id: Int) : DialogButtonType {
            // Throws NoSuchElementException for an id with no entry, such as 2.
            return entries.first { it.id == id }
        }
    }
}
