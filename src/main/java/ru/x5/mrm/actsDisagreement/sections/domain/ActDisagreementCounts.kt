package ru.x5.mrm.actsDisagreement.sections.domain

/**
 * Количество документов по разделам
 */
class ActDisagreementCounts(
    val qualityCount: Int,
    val quantityCount: Int,
    val shelfLifeCount: Int,
)
