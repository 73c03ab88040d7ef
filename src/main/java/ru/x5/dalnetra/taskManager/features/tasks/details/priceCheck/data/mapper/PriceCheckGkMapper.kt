package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckGkItemResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceTagCheckResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemEnrichment
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagVerdict
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagVerdictStatus

/**
 * Преобразует ответ ГК по товару в [PriceCheckItemEnrichment].
 *
 * Отсутствующие списки считаются пустыми, печать ценника по умолчанию разрешена.
 */
internal fun PriceCheckGkItemResponse.toDomain(): PriceCheckItemEnrichment = PriceCheckItemEnrichment(
    plu = article ?: "",
    itemIds = itemIds ?: emptyList(),
    hasPromo = promo?.promoPrice ?: false,
    priceTagPrintingAllowed = priceTagPrintingAllowed ?: true,
    priceTagPrintingRestrictReason = priceTagPrintingRestrictReason,
    stock = stock?.toDouble(),
    layoutsForMobilePrinter = layoutsForMobilePrinter ?: emptyList(),
    defaultLayoutForMobilePrinter = defaultLayoutForMobilePrinter,
)

/**
 * Преобразует ответ ГК о проверке ценника в [PriceTagVerdict].
 *
 * Неизвестный или отсутствующий статус проверки → [PriceTagVerdictStatus.NOT_FOUND].
 */
internal fun PriceTagCheckResponse.toDomain(): PriceTagVerdict {
    // Match is exact and case-sensitive on the enum name, unlike the item-status parser. So a
    // lowercase or unknown value, or null, falls back to NOT_FOUND.
    val status = PriceTagVerdictStatus.entries.firstOrNull { it.name == verificationStatus }
        ?: PriceTagVerdictStatus.NOT_FOUND
    // itemCodes lists itemsIds first, then article if present. A null article adds nothing, and a
    // null itemsIds contributes an empty prefix.
    return PriceTagVerdict(
        itemCodes = (itemsIds ?: emptyList()) + listOfNotNull(article),
        isPriceTag = verificationStatus != null,
        hasPromo = promo?.promoPrice,
        status = status
    )
}
