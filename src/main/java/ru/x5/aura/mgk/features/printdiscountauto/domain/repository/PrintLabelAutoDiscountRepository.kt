/*
 * Declares the suspending operations for automatic category discounts: loading all discount
 * groups, narrowing them by a product code, and printing a chosen set.
 */
package ru.x5.aura.mgk.features.printdiscountauto.domain.repository

import ru.x5.aura.mgk.features.printdiscountauto.domain.model.DiscountsMarkableGroup
import ru.x5.aura.mgk.features.printdiscountauto.domain.model.PrintDiscounts

interface PrintLabelAutoDiscountRepository {
    suspend fun getAutoCategoriesDiscounts(): List<DiscountsMarkableGroup>

    /**
     * Each code parameter is nullable, so a caller may supply any subset.
     */
    suspend fun filterAutoCategoriesDiscounts(
        cis: String?,
        ean: String?,
        plu: String?,
    ): List<DiscountsMarkableGroup>

    suspend fun printAutoCategoriesDiscounts(printDiscounts: PrintDiscounts)
}
