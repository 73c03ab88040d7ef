/*
 * Keeps one bag-to-obtain report, keyed by barcode, in step with the server through
 * NetworkBoundResource. The local read goes to the DAO by barcode, and the network call asks for
 * the report by store number and barcode. The save step maps the first report entry into a wrapper
 * and replaces the stored row.
 */
package ru.x5.mrm.fivepost.data.repository

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.fivepost.data.api.response.ReportObtainResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostBagToObtainEntityWrapperMapper

internal class GetBagToObtainResource(
    private val repository: FivePostRepository,
    private val barcode: String,
) : NetworkBoundResource<ReportObtainResponse, FivePostBagToObtainWrapper>() {

    override fun loadFromDb() = repository.fivePostBagToObtainDao.loadBagToObtain(barcode)

    override suspend fun createNetworkCall() = repository.fivePostApi
        .getReportObtain(storeName = repository.getStoreNumber(), barcode = barcode)

    override suspend fun saveNetworkCallResult(item: ReportObtainResponse?) {
        if (item == null) return
        // Only the first content entry is kept, and first() throws NoSuchElementException when
        // content is empty.
        val notion = item.content.first()
        // The bag's stored position is looked up by the entry's bag barcode, and null falls back
        // to 0.
        val position = repository.fivePostBagToObtainDao.getBagPosition(notion.bagBarcode) ?: 0
        val fivePostBagToObtainWrapper = FivePostBagToObtainEntityWrapperMapper(position = position, content = notion)
        repository.fivePostBagToObtainDao.replace(fivePostBagToObtainWrapper)

    }
}
