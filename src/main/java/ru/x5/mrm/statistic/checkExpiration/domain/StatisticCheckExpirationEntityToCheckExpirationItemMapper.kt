/*
 * Turns stored check-expiration detail entities into domain items one for one, keeping list order,
 * copying each field and turning the stored event string into its enum kind.
 */
package ru.x5.mrm.statistic.checkExpiration.domain

import ru.x5.mrm.database.entities.StatisticCheckExpirationDetailEntity

internal object StatisticCheckExpirationEntityToCheckExpirationItemMapper :
    (List<StatisticCheckExpirationDetailEntity>) -> List<StatisticCheckExpirationItem> {
    /**
     * An empty list gives an empty list, and any entity whose event string matches no kind throws
     * NoSuchElementException from StatisticCheckExpirationType.of.
     */
    override fun invoke(entities: List<StatisticCheckExpirationDetailEntity>): List<StatisticCheckExpirationItem> =
        entities.map { StatisticCheckExpirationItem(
            id = it.id,
            event = StatisticCheckExpirationType.of(it.event),
            createdAt = it.createdAt,
            createdBy = it.createdBy,
            quantity = it.quantity,
            unit = it.unit,
            dateExpire = it.dateExpire
        ) }
}
