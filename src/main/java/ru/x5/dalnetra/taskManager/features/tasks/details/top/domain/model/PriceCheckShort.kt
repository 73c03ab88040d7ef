package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus

/**
 * Короткое описание проверки цены товара
 */
@Deprecated("")
data class PriceCheckShort(
    val article: String?,
    val fullName: String?,
    val verificationStatus: VerificationStatus?,
)
