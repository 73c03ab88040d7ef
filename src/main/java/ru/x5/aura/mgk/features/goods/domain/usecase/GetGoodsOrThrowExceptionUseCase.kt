/*
 * Turns the repository's nullable Result into a plain Goods or an exception, so callers handle
 * every failure with try/catch.
 */
package ru.x5.aura.mgk.features.goods.domain.usecase

import ru.x5.aura.mgk.features.goods.domain.model.Goods
import ru.x5.aura.mgk.features.goods.domain.model.GoodsFullness
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import ru.x5.aura.mgk.features.goods.domain.repository.GoodsRepository

class GetGoodsOrThrowExceptionUseCase(
    val repository: GoodsRepository,
) {

    suspend operator fun invoke(
        articleOrBarcode: String,
        fullness: GoodsFullness = GoodsFullness.SHORT,
    ): Goods {
        // A failed Result rethrows its own exception through getOrThrow. Only a null from the
        // repository becomes GoodsNotFound.
        return repository.getGoods(
            articleOrBarcode = articleOrBarcode,
            fullness = fullness,
        )?.getOrThrow() ?: throw GoodsNotFound()
    }
}
