/*
 * Holds the reason code for a quantity over remaining capacity.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.exception

object ErrorCode {
    const val REASON_CODE_QUANTITY_OVER_REMAINING_CAPACITY = "QUANTITY_OVER_REMAINING_CAPACITY"
}
