/*
 * Turns the domain sort choice for the expiring-products detail list into the ordering string for
 * the remote query, or null when no ordering applies. The strings come from
 * ExpiresProductsOrdering, where descending is the ascending value with a leading minus.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.model.ExpiresProductsOrdering
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsOrderField
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Yields null whenever the field is DEFAULT or the direction is DEFAULT. For example, field STOCK
 * with direction DESC gives "-stock", and field NAME with direction ASC gives "name".
 */
fun ExpiresProductsSort.toRemoteOrdering(): String? {
    // This when is used as the return value and has no else branch, so it must cover every
    // ExpiresProductsOrderField constant. Adding a constant stops the build until a branch is
    // written here. The same holds for each inner when over SortDirection.
    return when (this.field) {
        // A DEFAULT field ignores the direction completely.
        ExpiresProductsOrderField.DEFAULT -> null
        ExpiresProductsOrderField.PLU -> when (this.direction) {
            SortDirection.ASC -> ExpiresProductsOrdering.PLU_ASC
            SortDirection.DESC -> ExpiresProductsOrdering.PLU_DESC
            // A chosen field with a DEFAULT direction still yields no ordering rather than a
            // guessed direction.
            SortDirection.DEFAULT -> null
        }
        ExpiresProductsOrderField.NAME -> when (this.direction) {
            SortDirection.ASC -> ExpiresProductsOrdering.NAME_ASC
            SortDirection.DESC -> ExpiresProductsOrdering.NAME_DESC
            SortDirection.DEFAULT -> null
        }
        ExpiresProductsOrderField.UI2 -> when (this.direction) {
            SortDirection.ASC -> ExpiresProductsOrdering.UI2_ASC
            SortDirection.DESC -> ExpiresProductsOrdering.UI2_DESC
            SortDirection.DEFAULT -> null
        }
        ExpiresProductsOrderField.SUPPLY_DATE -> when (this.direction) {
            SortDirection.ASC -> ExpiresProductsOrdering.SUPPLY_DATE_ASC
            SortDirection.DESC -> ExpiresProductsOrdering.SUPPLY_DATE_DESC
            SortDirection.DEFAULT -> null
        }
        ExpiresProductsOrderField.SHELF_LIFE -> when (this.direction) {
            SortDirection.ASC -> ExpiresProductsOrdering.SHELF_LIFE_ASC
            SortDirection.DESC -> ExpiresProductsOrdering.SHELF_LIFE_DESC
            SortDirection.DEFAULT -> null
        }
        // This field's ordering string is "days_to_expired_product", which does not match the enum
        // name.
        ExpiresProductsOrderField.DAYS_TO -> when (this.direction) {
            SortDirection.ASC -> ExpiresProductsOrdering.DAYS_TO_ASC
            SortDirection.DESC -> ExpiresProductsOrdering.DAYS_TO_DESC
            SortDirection.DEFAULT -> null
        }
        ExpiresProductsOrderField.STOCK -> when (this.direction) {
            SortDirection.ASC -> ExpiresProductsOrdering.STOCK_ASC
            SortDirection.DESC -> ExpiresProductsOrdering.STOCK_DESC
            SortDirection.DEFAULT -> null
        }
        ExpiresProductsOrderField.LOSSES -> when (this.direction) {
            SortDirection.ASC -> ExpiresProductsOrdering.LOSSES_ASC
            SortDirection.DESC -> ExpiresProductsOrdering.LOSSES_DESC
            SortDirection.DEFAULT -> null
        }
        // The cost field maps to "losses_cost", which differs from the plain losses ordering
        // above.
        ExpiresProductsOrderField.LOSSES_COST -> when (this.direction) {
            SortDirection.ASC -> ExpiresProductsOrdering.LOSSES_COST_ASC
            SortDirection.DESC -> ExpiresProductsOrdering.LOSSES_COST_DESC
            SortDirection.DEFAULT -> null
        }
    }
}
