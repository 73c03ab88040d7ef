package ru.x5.mrm.fivepost.data.repository

import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import ru.x5.mrm.database.dao.FivePostInventoryDao
import ru.x5.mrm.fivepost.data.api.FivePostApi
import ru.x5.mrm.fivepost.data.api.request.ManualReasonRequest
import ru.x5.mrm.fivepost.data.api.response.ScanParcelForInventoryResponse
import ru.x5.mrm.fivepost.data.mapper.InventoryManualReasonMapper
import ru.x5.mrm.fivepost.data.model.InventoryManualReason
import ru.x5.mrm.fivepost.data.model.ScanParcelAction
import ru.x5.una.errors.types.FivePostException

internal class FivePostRepository(
    private val fivePostApi: FivePostApi,
    private val fivePostInventoryDao: FivePostInventoryDao,
) {

    suspend fun cancelInventory(inventoryId: String) {
        fivePostApi.cancelInventory(inventoryId)
        // Local tables are cleared only after the remote cancel returns, so if that call throws,
        // the local inventory data stays in place.
        fivePostInventoryDao.nukeTableCascaded()
        fivePostInventoryDao.nukeUnscannedParcelsTable()
    }

    suspend fun getInventoryManualReasons() = fivePostApi
        .getInventoryManualReasons()
        .map(InventoryManualReasonMapper)

    suspend fun setManualReason(
        barcode: String,
        manualReason: InventoryManualReason,
    ) {
        val storeNumber = storeNumber

        fivePostApi.setManualReason(
            ManualReasonRequest(
                barcode = barcode,
                storeNumber = storeNumber,
                manualReasonId = manualReason.id,
            ),
        )
    }

    suspend fun scanParcelForInventory(
        inventoryId: String,
        scanId: String,
    ): ScanParcelAction? {
        val response = fivePostApi.scanParcelForInventory(inventoryId, scanId)
        val body = response.body<ScanParcelForInventoryResponse?>()!!

        // Created means the parcel is obtained, unless its cargo needs a redirect permission
        // check, which is raised as an expected exception. Accepted yields a message action, or
        // null when no message is sent. Any other status also returns null.
        return when (response.status) {
            HttpStatusCode.Created -> {
                if (body.cargoInfo.needCheckRedirectPermission) {
                    throw FivePostException.Expected.NeedCheckPermission()
                }
                ScanParcelAction.Obtain
            }

            HttpStatusCode.Accepted -> body.message?.let {
                ScanParcelAction.ShowMessage(it)
            }

            else -> null
        }
    }

    suspend fun finishInventory(inventoryId: String) {
        fivePostApi.closeInventory(inventoryId, force = true)
    }

    companion object
}
