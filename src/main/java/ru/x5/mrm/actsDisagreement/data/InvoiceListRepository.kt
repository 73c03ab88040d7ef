/*
 * Fetches invoices and creates disagreement acts through the remote API on the IO dispatcher, then
 * stores the mapped results through the DAOs. The invoice Flow comes from the same DAO that load
 * writes into.
 */
package ru.x5.mrm.actsDisagreement.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.actsDisagreement.data.mapper.ActsDisagreementEntityMapper
import ru.x5.mrm.actsDisagreement.data.mapper.InvoiceListEntityMapper
import ru.x5.mrm.actsDisagreement.data.request.CreateActRequest
import ru.x5.mrm.database.dao.ActsDisagreementDao
import ru.x5.mrm.database.dao.InvoiceListDao
import ru.x5.mrm.database.entities.InvoiceEntity

class InvoiceListRepository(
    private val dao: InvoiceListDao,
    private val api: ActsDisagreementApi,
    private val actsDisagreementDao: ActsDisagreementDao,
) {

    /**
     * The date string goes unchanged to releaseFromDateTime. If the request or the mapping throws,
     * updateInvoiceList is not reached.
     */
    suspend fun load(releaseFromDate: String) = withContext(Dispatchers.IO) {
        val response = api.getInvoiceList(
            releaseFromDateTime = releaseFromDate
        )
        val entities = InvoiceListEntityMapper(response)
        dao.updateInvoiceList(entities)
    }

    /**
     * Stores the created act as a one-item list and returns its server id. CreateActRequest takes
     * type before positionsType, with status last.
     */
    suspend fun createAct(invoiceId: String, status: String, type: String, positionsType: String?): Long = withContext(Dispatchers.IO) {
        val act = api.createAct(CreateActRequest(invoiceId, type, positionsType, status))
        val entity = ActsDisagreementEntityMapper(arrayListOf(act))
        actsDisagreementDao.insertActs(entity)
        act.id
    }

    fun subscribeOnInvoiceList(): Flow<List<InvoiceEntity>> = dao.subscribeOnInvoiceList()

}
