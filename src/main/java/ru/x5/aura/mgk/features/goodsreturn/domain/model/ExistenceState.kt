/*
 * Wraps an item and an optional scanned quantity, marked as either the New or the Existing
 * variant.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

sealed class ExistenceState<T>(val item: T, val quantityScan: Double?) {
    class New<T>(item: T, quantityScan: Double?) : ExistenceState<T>(item, quantityScan)
    class Existing<T>(item: T, quantityScan: Double?) : ExistenceState<T>(item, quantityScan)

    /**
     * The when covers both sealed subclasses with no else branch, so adding a variant breaks
     * compilation here.
     */
    fun isNew(): Boolean {
        return when (this) {
            is Existing<*> -> false
            is New<*> -> true
        }
    }
}
