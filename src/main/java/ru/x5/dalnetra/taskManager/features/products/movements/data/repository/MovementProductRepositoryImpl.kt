/*
 * Loads a product's movement history as one MovementProduct. It fetches the item and the first
 * photo for the PLU. It then calls one of two movement endpoints and pairs that endpoint with the
 * mapper that parses its timestamp format.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data.repository

import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.ProductMovementsApi
import ru.x5.dalnetra.taskManager.features.products.movements.data.mapper.ExtendedMovementProductMapper
import ru.x5.dalnetra.taskManager.features.products.movements.data.mapper.MovementProductMapperV2
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementProduct
import ru.x5.dalnetra.taskManager.features.products.movements.domain.repository.MovementProductRepository

internal class MovementProductRepositoryImpl(
    private val movementsApi: ProductMovementsApi,
    private val productsApi: ProductApi,
    private val productsRepository: ProductsCommonRepository
) : MovementProductRepository {

    override suspend fun loadMovements(
        plu: String,
        limit: Int,
        salesGroupCriteria: String?
    ): MovementProduct {
        // These calls run one after another in this suspend function, and an exception from any of
        // them propagates out of loadMovements.
        val item = productsApi.fetchItem(plu, emptyList())
        // firstOrNull gives null when no photo comes back, and the product url is then null.
        val photos = productsRepository.fetchPhotos(arrayListOf(plu)).firstOrNull()
        // A null criterion selects the plain endpoint and MovementProductMapperV2. Any non-null
        // value is passed to getExtendedMovements and paired with ExtendedMovementProductMapper,
        // which parses ISO timestamps.
        return if (salesGroupCriteria == null) {
            val movements = movementsApi.getMovements(plu, limit)
            MovementProductMapperV2(item, movements, photos)
        } else {
            val movementsExtended =
                movementsApi.getExtendedMovements(plu, limit, salesGroupCriteria)
            ExtendedMovementProductMapper(item, movementsExtended, photos)
        }
    }

}
