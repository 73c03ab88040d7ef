/*
 * Turns a price-check response into the short domain model PriceCheckShort, copying article and
 * full name and mapping the optional verification status.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.VerificationStatusMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.PriceCheckShort

object PriceCheckShortMapper {
    /**
     * A null verification status stays null; only a present one goes through
     * VerificationStatusMapper.
     */
    operator fun invoke(response: PriceCheckResponse): PriceCheckShort =
        PriceCheckShort(
            article = response.article,
            fullName = response.fullName,
            verificationStatus = response.verificationStatus?.let { VerificationStatusMapper(it) }
        )
}
