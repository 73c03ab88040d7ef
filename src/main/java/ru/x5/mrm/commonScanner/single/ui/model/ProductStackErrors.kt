/*
 * Validation messages for one product stack, found by stackId; a null message means that field has
 * no error.
 */
package ru.x5.mrm.commonScanner.single.ui.model

import java.io.Serializable

data class ProductStackErrors(
    val stackId: String,
    var expirationDate: String? = null,
    var quantity: String? = null,
): Serializable {
    /**
     * True as soon as either the expiration date or the quantity message is set.
     */
    fun isExistsAnyError(): Boolean = expirationDate != null || quantity != null
}
