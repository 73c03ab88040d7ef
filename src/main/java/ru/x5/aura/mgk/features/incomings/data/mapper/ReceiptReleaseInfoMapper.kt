/*
 * Assembles ReceiptReleaseInfo from the receipt id carried alongside a release response, copying
 * its message and mapping each print document through ReceiptPrintDocMapper.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseInfo

internal class ReceiptReleaseInfoMapper(
    private val printDocMapper: ReceiptPrintDocMapper
) : Mapper<ReceiptReleaseInfoRequest, ReceiptReleaseInfo> {

    override fun map(t: ReceiptReleaseInfoRequest): ReceiptReleaseInfo {
        val receiptId = t.receiptId
        val message = t.response.message
        // A null list stays null, while a single document of unknown type throws and aborts the
        // whole mapping.
        val printDocs = t.response.printDocsList?.map(printDocMapper::map)

        return ReceiptReleaseInfo(
            receiptId = receiptId,
            message = message,
            printDocs = printDocs
        )
    }
}
