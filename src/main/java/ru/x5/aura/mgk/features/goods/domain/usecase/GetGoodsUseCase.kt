/*
 * Hands the lookup straight to the repository, leaving the caller to tell null, success and
 * failure apart.
 */
package ru.x5.aura.mgk.features.goods.domain.usecase

import ru.x5.aura.mgk.features.goods.domain.model.Goods
import ru.x5.aura.mgk.features.goods.domain.model.GoodsFullness
import ru.x5.aura.mgk.features.goods.domain.repository.GoodsRepository

class GetGoodsUseCase(
    val repository: GoodsRepository,
) {

    suspend operator fun invoke(
        articleOrBarcode: String,
        fullness: GoodsFullness = GoodsFullness.SHORT,
    ): Result<Goods>? {
        // The repository's answer is returned unchanged, with no mapping or fallback. The default
        // fullness is SHORT, the same as the repository's.
        return repository.getGoods(
            articleOrBarcode = articleOrBarcode,
            fullness = fullness,
        )
    }
}
