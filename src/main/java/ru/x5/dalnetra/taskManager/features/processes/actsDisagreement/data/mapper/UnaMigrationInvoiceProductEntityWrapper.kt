/*
 * Holds the pallets and invoice products produced together by
 * UnaMigrationInvoiceProductWrapperMapper.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity
import ru.x5.dalnetra.aura.common.database.entities.PalletEntity

class UnaMigrationInvoiceProductEntityWrapper(
    val pallets: List<PalletEntity>,
    val products: List<InvoiceProductEntity>,
)
