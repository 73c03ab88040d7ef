/*
 * Pairs an InventoryRestriction with an optional message and reduces it to a forbidden or allowed
 * check.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

data class AllowedForInventory(
    val inventoryRestriction: InventoryRestriction,
    val message: String?,

    ) {
    /**
     * Only NOT_ALLOWED is forbidden, so ALLOWED_WITH_WARNING passes isAllowed.
     */
    fun isForbidden(): Boolean {
        return inventoryRestriction == InventoryRestriction.NOT_ALLOWED
    }

    fun isAllowed(): Boolean {
        return !isForbidden()
    }


    companion object {
        /**
         * Builds the unrestricted case, with no message.
         */
        fun allowed(): AllowedForInventory {
            return AllowedForInventory(
                inventoryRestriction = InventoryRestriction.ALLOWED, message = null
            )
        }
    }

}
