/*
 * Supplies fixtures for Compose previews: a composable that renders SkeletonList inside HaloTheme,
 * plus builders for a sample goods-return claim and three sample positions. previewPositions
 * produces the position list, which can be passed to previewClaim to wrap it in a claim.
 * previewDateTime is the shared parser for every position timestamp. No state is shared, since
 * each call builds new objects.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

// ==================== Preview ====================

@Composable
private fun PositionsLoadingPreview() {
    // SkeletonList is placed inside HaloTheme so it renders with that theme applied, not without
    // one.
    HaloTheme {
        SkeletonList()
    }
}

/**
 * countedCount defaults to positions.size, so a claim built from three positions reports 3
 * counted; pass a smaller value to show a partly counted claim.
 */
private fun previewClaim(
    positions: List<GoodsReturnPosition>,
    countedCount: Int = positions.size,
): GoodsReturnClaim {
    // Only positions and countedPositionsCount vary between calls. Every other field is fixed:
    // confirmationDate, carrier and driver are null, waybills is empty, and both dates are parsed
    // with the same ISO format that previewDateTime uses.
    return GoodsReturnClaim(
        id = 5001,
        title = "Возврат поставщику №128",
        docIdentifier = "RTV-000128",
        status = GoodsReturnClaim.Status.CONFIRMED,
        recipient = Recipient(
            orCode = "0001234",
            legalName = "ООО «Молочные реки»",
            type = Recipient.Type.OR,
        ),
        type = GoodsReturnClaim.Type.RTE,
        kindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
        creationDate = LocalDateTime.parse("2024-01-15T10:30:00", LocalDateTimeFormat.dateTimeISO),
        planBeginDate = LocalDateTime.parse("2024-01-25T00:00:00", LocalDateTimeFormat.dateTimeISO),
        confirmationDate = null,
        countedPositionsCount = countedCount,
        positions = positions,
        waybills = emptyList(),
        carrier = null,
        driver = null,
        classification = listOf(
            MarkingTag.ALCOHOL,
            MarkingTag.MARKABLE,
        ),
    )
}

private fun previewDateTime(value: String): LocalDateTime {
    // Input must follow LocalDateTimeFormat.dateTimeISO, as in 2024-01-10T08:00:00; a malformed
    // string throws while the fixture is built instead of yielding null.
    return LocalDateTime.parse(value, LocalDateTimeFormat.dateTimeISO)
}

private fun previewPositions(): List<GoodsReturnPosition> {
    // The three entries cover contrasting cases. The first is a piece item with both dates and no
    // vet risk. The second is a KG item with vet risk rate 3 in HIGH_RISK, packs of 2, the DM add
    // way, delete and defect affordances, and a packaging defect. The third is a zero-price piece
    // item with no returned amount, no dates and shelf life not required.
    return listOf(
        GoodsReturnPosition(
            id = 1001,
            itemCode = "3612345",
            renderedDescription = "Молоко «Домик в деревне» 3.2% 950мл",
            dimension = UomCode.ST,
            returnedAmount = 12.0,
            price = 1428.0,
            productionDate = previewDateTime("2024-01-10T08:00:00"),
            expirationDate = previewDateTime("2024-02-10T08:00:00"),
            countAddedDate = previewDateTime("2024-01-15T10:30:00"),
            vetRisk = GoodsReturnPosition.VetRisk.NO_RISK,
            shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.REQUIRED,
            countInPackaging = null,
            addPositionWay = GoodsReturnPosition.AddPositionWay.EMPTY,
            checkboxes = emptyList(),
            defect = null,
        ),
        GoodsReturnPosition(
            id = 1002,
            itemCode = "3698765",
            renderedDescription = "Колбаса варёная «Докторская»",
            dimension = UomCode.KG,
            returnedAmount = 3.5,
            price = 1050.0,
            productionDate = null,
            expirationDate = previewDateTime("2024-01-25T00:00:00"),
            countAddedDate = previewDateTime("2024-01-15T11:00:00"),
            vetRisk = GoodsReturnPosition.VetRisk(
                rate = 3,
                category = GoodsReturnPosition.VetRisk.Category.HIGH_RISK,
            ),
            shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.REQUIRED,
            countInPackaging = 2,
            addPositionWay = GoodsReturnPosition.AddPositionWay.DM,
            checkboxes = listOf(
                GoodsReturnPosition.Affordance.DELETE,
                GoodsReturnPosition.Affordance.AVAILABLE_DEFECT,
            ),
            defect = GoodsReturnPosition.Defect(
                code = "PACKAGING",
                name = "Повреждена упаковка",
            ),
        ),
        GoodsReturnPosition(
            id = 1003,
            itemCode = "3611111",
            renderedDescription = "Пакет-майка 30×60",
            dimension = UomCode.ST,
            returnedAmount = null,
            price = 0.0,
            productionDate = null,
            expirationDate = null,
            countAddedDate = previewDateTime("2024-01-15T11:30:00"),
            vetRisk = GoodsReturnPosition.VetRisk.NO_RISK,
            shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.NOT_REQUIRED,
            countInPackaging = null,
            addPositionWay = GoodsReturnPosition.AddPositionWay.EMPTY,
            checkboxes = emptyList(),
            defect = null,
        ),
    )
}
