/*
 * Suspending contract that supplies the expiring-products widget model.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.model.ExpiresProductsModel

interface ExpiresProductsRepository {
    suspend fun getWidget(): ExpiresProductsModel
}
