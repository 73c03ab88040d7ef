/*
 * Abstracts where the expired-products widget data comes from, behind one suspending fetch that
 * takes no parameters.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.model.ExpiredProducts

interface ExpiredProductsRepository {
    suspend fun getExpiredProducts(): ExpiredProducts
}
