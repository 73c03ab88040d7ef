/*
 * Filter with an optional palletNumber; getDefault returns one with no pallet set.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

class ClaimableFilter(
    val palletNumber: String? = null,
) {
    companion object {
        fun getDefault() = ClaimableFilter(null)
    }
}
