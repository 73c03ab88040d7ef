/*
 * Queries recipients whose name or id matches a text, optionally narrowed to one recipient type,
 * through the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class GetGoodsReturnRecipientsUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    /**
     * Both arguments are passed on as given, including null; type is null when left out.
     */
    suspend operator fun invoke(nameOrIdContains: String?, type: Recipient.Type? = null) =
        goodsReturnRepository.getRecipients(
            nameOrIdContains = nameOrIdContains,
            type = type
        )
}
