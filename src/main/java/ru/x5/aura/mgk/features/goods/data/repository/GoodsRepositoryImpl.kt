/*
 * Fetches one goods item by article or barcode through the goods API, requesting the detail level
 * derived from the given fullness, and maps the response into the domain model. Any exception from
 * the request or the mapping is logged and returned as a failed Result instead of being thrown.
 */
package ru.x5.aura.mgk.features.goods.data.repository

import co.touchlab.kermit.Logger

import ru.x5.aura.mgk.features.goods.data.api.GoodsApi
import ru.x5.aura.mgk.features.goods.data.api.model.GoodsExpand
import ru.x5.aura.mgk.features.goods.data.api.model.GoodsExpand.Companion.toExpandString
import ru.x5.aura.mgk.features.goods.data.mapper.GoodsMapper
import ru.x5.aura.mgk.features.goods.domain.model.Goods
import ru.x5.aura.mgk.features.goods.domain.model.GoodsFullness
import ru.x5.aura.mgk.features.goods.domain.repository.GoodsRepository

internal class GoodsRepositoryImpl(
    private val goodsApi: GoodsApi,
    private val goodsMapper: GoodsMapper,
) : GoodsRepository {

    /**
     * The tag is the runtime class's simple name, so every log line from this repository carries
     * it.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())

    // Returns null when the server sends no goods or the response cannot be mapped
    override suspend fun getGoods(articleOrBarcode: String, fullness: GoodsFullness): Result<Goods>? {
        return try {
            // Fullness is converted to an expand value and then to the string form the API call
            // takes.
            goodsApi.getGoodsByIdentifier(articleOrBarcode, GoodsExpand.from(fullness).toExpandString())
                ?.let { goodsMapper.map(it) }
                ?.let { Result.success(it) }
        } catch (e: Throwable) {
            logger.e("Failed to perform server api request", e)
            Result.failure(e)
        }
    }

}
