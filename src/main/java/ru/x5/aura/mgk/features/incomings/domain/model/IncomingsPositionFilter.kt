/*
 * Serializable position filter holding an optional barcode.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class IncomingsPositionFilter(
    val barcode: String? = null
) {
    /**
     * Data-class equality: true only when barcode is null.
     */
    fun isDefault(): Boolean = this == default

    companion object {
        val default: IncomingsPositionFilter get() = IncomingsPositionFilter()
    }
}
