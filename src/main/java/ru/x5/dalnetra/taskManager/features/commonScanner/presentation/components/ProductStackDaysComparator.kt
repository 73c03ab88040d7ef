/*
 * Orders product stacks by their number of days before expiry, smallest first, so sorting with it
 * puts the soonest-expiring stack first.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import kotlin.comparisons.compareValues

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductStack

internal class ProductStackDaysComparator : Comparator<ProductStack> {
    override fun compare(first: ProductStack, second: ProductStack): Int {
        return compareValues(first.daysNumberBeforeExpire, second.daysNumberBeforeExpire)
    }
}
