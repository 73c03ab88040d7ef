/*
 * Fetches an invoice's pallet positions from the server, maps them to pallet and product entities
 * and stores them in the local database, while exposing database flows for pallets, defects,
 * attachments and the invoice. load returns nothing, so callers see its outcome through
 * subscribeOnPalletList rather than from the call itself. The config flag is read again on each
 * load and passed to the request as a query parameter.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig
import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao
import ru.x5.mrm.database.dao.ActDisagreementDefectDao
import ru.x5.mrm.database.dao.InvoiceListDao
import ru.x5.mrm.database.dao.InvoiceProductDao
import ru.x5.mrm.database.dao.PalletDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity
import ru.x5.mrm.database.entities.InvoiceEntity
import ru.x5.mrm.database.entities.wrapper.PalletWithInvoiceProductEntity

class InvoiceProductListRepository(
    private val palletDao: PalletDao,
    private val api: InvoiceProductListApi,
    private val dbTransaction: DbTransaction,
    private val invoiceListDao: InvoiceListDao,
    private val invoiceProductDao: InvoiceProductDao,
    private val actDisagreementDefectDao: ActDisagreementDefectDao,
    private val actDisagreementAttachmentDao: ActDisagreementAttachmentDao,
    private val retailConfigProvider: RetailConfigProvider
) {

    /**
     * Runs on Dispatchers.IO. If the request or the mapping throws, the exception leaves load
     * before update runs, so the database keeps its previous rows.
     */
    suspend fun load(invoiceId: Long) {
        return withContext(Dispatchers.IO) {
            val isFilterContainsFrov = (retailConfigProvider.getConfig(ActsDisagreementConfig::class)).isFilterContainsFrov
            val productResponseList = api.getPalletsList(invoiceId, isFilterContainsFrov)
            // The invoice id is wrapped together with the rows so the mapper receives both in one
            // value.
            val entityWrapper =
                InvoiceProductWrapperMapper(
                    InvoiceProductResponseWrapper(invoiceId, productResponseList))
            update(entityWrapper)
        }
    }

    fun subscribeOnPalletList(invoiceId: Long): Flow<List<PalletWithInvoiceProductEntity>> {
        return palletDao.subscribePalletListByInvoiceId(invoiceId)
    }

    /**
     * Defects and attachments are keyed by act id, not by invoice id as the pallet and invoice
     * flows are.
     */
    fun subscribeOnDefectList(actId: Long): Flow<List<ActDisagreementDefectEntity>> {
        return actDisagreementDefectDao.subscribeOnDefectListByActId(actId)
    }

    fun subscribeOnAttachmentList(actId: Long): Flow<List<ActDisagreementAttachmentEntity>> {
        return actDisagreementAttachmentDao.subscribeOnAttachmentListByActId(actId)
    }

    fun subscribeOnInvoice(invoiceId: Long): Flow<List<InvoiceEntity>> {
        return invoiceListDao.subscribeOnInvoice(invoiceId)
    }

    /**
     * Pallets are written before products, and both writes sit inside one
     * dbTransaction.withTransaction block.
     */
    private suspend fun update(entityWrapper: InvoiceProductEntityWrapper) {
        dbTransaction.withTransaction {
            palletDao.updatePalletList(entityWrapper.pallets)
            invoiceProductDao.updateInvoiceProductList(entityWrapper.products)
        }
    }

}
