/*
 * Looks up one goods item by article or barcode, with SHORT fullness by default. The answer may be
 * null, a success or a failure.
 */
package ru.x5.aura.mgk.features.goods.domain.repository

import ru.x5.aura.mgk.features.goods.domain.model.Goods
import ru.x5.aura.mgk.features.goods.domain.model.GoodsFullness

interface GoodsRepository {
    suspend fun getGoods(
        articleOrBarcode: String,
        fullness: GoodsFullness = GoodsFullness.SHORT,
    ): Result<Goods>?
}
