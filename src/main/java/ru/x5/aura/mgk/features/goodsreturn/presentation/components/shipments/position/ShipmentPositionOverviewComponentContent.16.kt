/*
 * Sample data for the shipment position overview: it builds one shipment, four positions, the
 * grouped and sorted position list and the button list from fixed values. previewButtons wraps
 * previewShipment in a component State and passes it to getButtons. previewItems runs
 * previewPositions through groupAndSortShipmentPositions. Each position is built by
 * previewPosition, which fills every field the samples leave unset.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition

/**
 * The copy replaces the shipment's affordances with every ShipmentAffordances entry, so getButtons
 * receives a state that allows each affordance whatever isArchive is. Here isArchive only changes
 * the status code. The eleven empty lambdas are no-op handlers, so the buttons do nothing when
 * pressed.
 */
private fun previewButtons(isArchive: Boolean): List<ButtonItem> {
    val shipment = previewShipment(
        isArchive = isArchive,
    ).copy(affordances = Shipment.ShipmentAffordances.entries)

    val state = ShipmentPositionOverviewComponent.State(
        shipment = shipment,
    )

    return getButtons(
        state,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

/**
 * The default sort field and order apply. Positions 1003 and 1004 share the PLU "3611111" and the
 * item name, so the input to grouping holds a repeated product.
 */
private fun previewItems() = groupAndSortShipmentPositions(
    positions = previewPositions(),
    sortField = ShipmentPositionSortField.DEFAULT,
    order = OrderType.DEFAULT,
)

/**
 * Two unnamed positional arguments (a null and a false) stay in constructor order, so reordering
 * the named parameters around them would shift those values.
 */
private fun previewPosition(
    id: Long,
    plu: String,
    itemName: String,
    uomCode: UomCode,
    targetQuantity: Double?,
    quantity: Double?,
    productionDate: LocalDate? = null,
    expirationDate: LocalDate? = null,
    veterinaryCertificateStatus: ShipmentPosition.VeterinaryCertificateStatus? = null,
    vsdQuantity: Double? = null,
    gisStatus: ShipmentPosition.PositionGisStatus? = null,
    bottlingDatesCount: Int? = null,
) = ShipmentPosition(
    id = id,
    plu = plu,
    itemName = itemName,
    targetQuantity = targetQuantity,
    quantity = quantity,
    null,
    uomCode = uomCode,
    productionDate = productionDate,
    expirationDate = expirationDate,
    itemCode6 = null,
    affordances = if (veterinaryCertificateStatus != null) {
        // EDIT_DATES depends only on whether a veterinary certificate status was passed. Positions
        // 1001 (EXIST) and 1002 (REFUSED) get it, while 1003 and 1004 get an empty list.
        listOf(ShipmentPosition.ShipmentPositionAffordances.EDIT_DATES)
    } else {
        emptyList()
    },
    supplyCode = null,
    veterinaryCertificateStatus = veterinaryCertificateStatus,
    vsdQuantity = vsdQuantity,
    gisStatus = gisStatus,
    bottlingDatesCount = bottlingDatesCount,
    false,
    bottlingDates = null,
    addPositionWay = ShipmentPosition.AddPositionWay.EMPTY,
)

/**
 * The quantities cover both cases. Position 1001 matches its target at 12.0 of 12.0, while 1002
 * (3.0 of 3.5 kg), 1003 (60 of 100) and 1004 (40 of 50) fall short.
 */
private fun previewPositions() = listOf(
    previewPosition(
        id = 1001L,
        plu = "3612345",
        itemName = "Молоко «Домик в деревне» 3.2% 950мл",
        uomCode = UomCode.ST,
        targetQuantity = 12.0,
        quantity = 12.0,
        productionDate = LocalDate(2026, 7, 10),
        expirationDate = LocalDate(2026, 8, 10),
        veterinaryCertificateStatus = ShipmentPosition.VeterinaryCertificateStatus.EXIST,
        vsdQuantity = 12.0,
    ),
    previewPosition(
        id = 1002L,
        plu = "3698765",
        itemName = "Колбаса варёная «Докторская»",
        uomCode = UomCode.KG,
        targetQuantity = 3.5,
        quantity = 3.0,
        veterinaryCertificateStatus = ShipmentPosition.VeterinaryCertificateStatus.REFUSED,
        vsdQuantity = 3.0,
        gisStatus = ShipmentPosition.PositionGisStatus.NOT_APPROVED,
    ),
    previewPosition(
        id = 1003L,
        plu = "3611111",
        itemName = "Пакет-майка 30×60",
        uomCode = UomCode.ST,
        targetQuantity = 100.0,
        quantity = 60.0,
    ),
    previewPosition(
        id = 1004L,
        plu = "3611111",
        itemName = "Пакет-майка 30×60",
        uomCode = UomCode.ST,
        targetQuantity = 50.0,
        quantity = 40.0,
    ),
)

/**
 * With isArchive true the status is BOOKED and the affordances list is empty. Otherwise the status
 * is OPENED and only UPDATE is allowed. The totals are fixed (positionTotal 10, positionPending 9)
 * and are not derived from previewPositions.
 */
private fun previewShipment(isArchive: Boolean) = Shipment(
    id = 1L,
    supplyCode = "SH-000128",
    supplierName = "РЦ «Софьино»",
    vendorNumber = "0001234",
    num015 = "ТТН-2026-000012345",
    typeCode = Shipment.TypeCode.RTE,
    morningUtcDateTime = LocalDateTime(2026, 7, 27, 18, 45),
    morningSkuTotal = 12,
    morningQuantityTotal = 8,
    resultSkuTotal = null,
    statusCode = if (isArchive) Shipment.StatusCode.BOOKED else Shipment.StatusCode.OPENED,
    resultQuantityTotal = null,
    forthShipmentUtcDate = LocalDate(2026, 7, 30),
    drivers = listOf("Иванов И. И."),
    transport = "А123ВС",
    affordances = if (isArchive) emptyList() else listOf(Shipment.ShipmentAffordances.UPDATE),
    tags = listOf(MarkingTag.ALCOHOL, MarkingTag.MARKABLE),
    evsdStatus = Shipment.ShipmentEvsdStatus.PARTIAL,
    evsdComment = "Часть ВСД ещё не получена",
    hccStatus = null,
    hccNumber = null,
    gisStatus = Shipment.ShipmentGisStatus.NOT_APPROVED,
    subTypeCode = Shipment.ShipmentRcSubType.RR,
    positionTotal = 10,
    positionPending = 9,
    driverName = null,
    null,
    transitOnly = false,
    vendorFreightActive = false,
    priceChecked = false,
    inventoryTotal = null,
    inventoryChecked = null,
    processed = false,
    hasDivergence = false,
)
