/*
 * Orders items by daysNumberBeforeExpire, earliest first, after casting both to ProductStack; a
 * null day count sorts first.
 */
package ru.x5.mrm.commonScanner.single.ui

import ru.x5.mrm.commonScanner.single.domain.model.ProductStack

internal class ProductStackDaysComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as ProductStack).daysNumberBeforeExpire,
        (b as ProductStack).daysNumberBeforeExpire
    )
}
