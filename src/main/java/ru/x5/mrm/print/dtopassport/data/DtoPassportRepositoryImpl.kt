/*
 * Builds one print request from the equipment's data and sends it. An unsuccessful HTTP response
 * becomes an exception, so a normal return from printPassport means the server accepted the
 * request.
 */
package ru.x5.mrm.print.dtopassport.data

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.x5.mrm.core.ktx.inStringBySimpleDatePattern
import ru.x5.mrm.print.dtopassport.domain.mapper.EquipmentQRMapper
import ru.x5.mrm.print.dtopassport.domain.model.EquipmentPrint
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer

class DtoPassportRepositoryImpl(private val api: DtoPassportApi) : DtoPassportRepository {
    override suspend fun printPassport(printer: Printer, equipmentPrint: EquipmentPrint) {
        val item = with(equipmentPrint) {
            // Both dates become strings in the simple date pattern, and the printer is sent by its
            // name only.
            PrintDtoPassportRequestItem(
                name = name,
                type = type,
                categoryName = categoryName,
                supplierName = supplierName,
                startDate = startDate.inStringBySimpleDatePattern(),
                endDate = endDate.inStringBySimpleDatePattern(),
                postAction = postAction,
                // the QR carries the passport's own fields (EquipmentQR), read back when the label is scanned
                qr = Json.encodeToString(EquipmentQRMapper(equipmentPrint)),
                printer = printer.name,
            )
        }
        // The endpoint takes a list, so the single passport is wrapped in a one-element list.
        val response = api.printPassport(listOf(item))
        // A non-2xx status is thrown as HttpException, which carries the response for the caller
        // to inspect.
        if (!response.isSuccessful) throw HttpException(response)
    }
}
