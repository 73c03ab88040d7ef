/*
 * Loads invoice lists from a remote API into a local DAO, creates disagreement acts remotely and
 * stores them locally, and exposes the stored invoices as a domain-model flow. The two suspend
 * methods run their network and database calls on the IO dispatcher. The subscription reads only
 * from the DAO, so it shows whatever load last wrote.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.ActsDisagreementDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceListDao
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationInvoiceListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationCreateActRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActsDisagreementEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.InvoiceListEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.InvoiceListMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Invoice
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceListRepository

@Deprecated("")
class InvoiceListRepositoryImpl(
    private val dao: InvoiceListDao,
    private val api: UnaMigrationInvoiceListApi,
    private val actsDisagreementDao: ActsDisagreementDao
) : InvoiceListRepository {

    /**
     * The API response is mapped to entities and handed to updateInvoiceList; if the API call
     * throws, the DAO is not touched.
     */
    override suspend fun load(releaseFromDate: String) {
        withContext(Dispatchers.IO) {
            // The first two parameters of getInvoiceList keep their defaults
            dao.updateInvoiceList(
                InvoiceListEntityMapper.invoke(
                    api.getInvoiceList(releaseFromDateTime = releaseFromDate)
                )
            )
        }
    }

    override suspend fun createAct(invoiceId: String, status: String, type: String, positionsType: String): Long =
        withContext(Dispatchers.IO) {
            // The request takes type and positionsType before status, unlike this method's
            // parameters, so the positional order here must track the request's constructor.
            val act = api.createAct(
                UnaMigrationCreateActRequest(
                    invoiceId,
                    type,
                    positionsType,
                    status
                )
            )
            // The act is saved locally only after the remote call succeeds, wrapped in a
            // one-element list for the mapper; its id is the return value.
            actsDisagreementDao.insertActs(ActsDisagreementEntityMapper.invoke(arrayListOf(act)))
            act.id
        }

    /**
     * Each DAO emission is mapped to domain invoices.
     */
    override fun subscribeOnInvoiceList(): Flow<List<Invoice>> = dao.subscribeOnInvoiceList().map { InvoiceListMapper(it) }
}
