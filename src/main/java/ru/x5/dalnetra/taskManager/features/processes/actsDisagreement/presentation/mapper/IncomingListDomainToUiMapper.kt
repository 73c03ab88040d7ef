/*
 * Converts domain incoming records into UI list items without changing any value. The
 * single-record overload builds one item, and the list overload applies it to every element.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.mapper

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncoming
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.model.UnaMigrationIncomingListItem

object IncomingListDomainToUiMapper {
    /**
     * Copies each field unchanged under the same name. A field added to both models needs its own
     * line here, or the UI item never receives it.
     */
    fun toPresentationModel(domain: UnaMigrationIncoming): UnaMigrationIncomingListItem {
        return UnaMigrationIncomingListItem(
            id = domain.id,
            number = domain.number,
            ttnNumber = domain.ttnNumber,
            invoiceId = domain.invoiceId,
            creationDate = domain.creationDate,
            supplier = domain.supplier,
            isEntrusted = domain.isEntrusted,
            isEnable = domain.isEnable,
            isFrov = domain.isFrov,
            isNeedInputShelfLife = domain.isNeedInputShelfLife,
            status = domain.status
        )
    }

    /**
     * Keeps the input order and size, so three records give three items in the same order, and an
     * empty list gives an empty list.
     */
    fun toPresentationModel(domains: List<UnaMigrationIncoming>): List<UnaMigrationIncomingListItem> {
        return domains.map { toPresentationModel(it) }
    }
}
