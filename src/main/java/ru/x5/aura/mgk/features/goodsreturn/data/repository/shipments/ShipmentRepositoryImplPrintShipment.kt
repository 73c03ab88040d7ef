/*
 * Builds a print request for one shipment from a copy count and a printer, then sends it through
 * the repository's goodsReturnApi.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.repository.shipments

import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPrintRequest
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

internal suspend fun ShipmentRepositoryImpl.sendPrintShipment(shipmentId: Long, numberOfCopies: Int, printer: Printer) {
    // Arguments are passed by position, so their order must follow the ShipmentPrintRequest
    // constructor; a printer with no name is sent with an empty name.
    val printRequest = ShipmentPrintRequest(
        numberOfCopies,
        printer.name.orEmpty(),
    )
    goodsReturnApi.printShipment(shipmentId, printRequest)
}
