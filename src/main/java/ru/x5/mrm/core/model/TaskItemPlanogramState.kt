/*
 * Maps numeric planogram step ids 1 to 11 onto enum constants. of() turns a possibly null id back
 * into its constant.
 */
package ru.x5.mrm.core.model

enum class TaskItemPlanogramState(val id: Int) {
    PUT_SCAN_PRODUCT(1),
    PRINT_PUT_SCAN_PRICE_TAG(2),
    PRODUCT_PRICE_TAG_DONE(3),

    PUT_LABEL(4),
    PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL(5),
    LABEL_PRICE_TAG_DONE(6),

    PUT_SCAN_PRODUCT_AFTER_PRICE_TAG_SCAN(7),
    INVALID_PRICE_TAG(8),
    INVALID_PRICE_TAG_AFTER_PUT_LABEL(9),

    ZERO_PRICE(10),
    ZERO_PRICE_AFTER_PUT_LABEL(11);

    companion object {
        /**
         * Scans the entries in order. It returns null for a null id or any id outside 1..11, so
         * of(12) gives null.
         */
        fun of(id: Int?): TaskItemPlanogramState? {
            return TaskItemPlanogramState.entries.firstOrNull { id != null && id == it.id }
        }
    }
}
