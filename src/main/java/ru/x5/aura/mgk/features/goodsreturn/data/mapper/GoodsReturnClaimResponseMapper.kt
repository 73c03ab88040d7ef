/*
 * Converts a claim response into the domain claim. The recipient goes to the recipient mapper and
 * each expanded position goes to the position mapper. Status, type, shipment kind, alcohol and
 * marking-status codes go through the domain enums' lookups, and date strings are parsed
 * leniently.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SubDocStatus
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class GoodsReturnClaimResponseMapper(
    private val recipientMapper: RecipientResponseMapper,
    private val positionMapper: PositionResponseMapper,
) : Mapper<GoodsReturnClaimResponse, GoodsReturnClaim> {

    override fun map(t: GoodsReturnClaimResponse): GoodsReturnClaim {
        // A missing recipient becomes EMPTY_RECIPIENT rather than null. Positions come only from
        // the expanded block, so a response without it gives an empty list even when
        // positionsCount is non-zero.
        return GoodsReturnClaim(
            documentId = t.documentId,
            documentName = t.documentName,
            documentNumber = t.documentNumber,
            documentStatus = GoodsReturnClaim.Status.getByCode(t.status),
            recipient = t.recipient?.let(recipientMapper::map) ?: EMPTY_RECIPIENT,
            typeOfIncoming = GoodsReturnClaim.Type.getByCode(t.typeOfIncoming),
            kindOfShipment = GoodsReturnClaim.KindOfShipment.getByCode(t.kindOfShipment),
            creationDateTime = t.creationDateTime.parseDateTimeOrNull(),
            dueDateTime = t.dueDateTime.parseDateTimeOrNull(),
            releaseDateTime = t.releaseDateTime.parseDateTimeOrNull(),
            positionsCount = (t.positionsCount),
            positions = t.expanded?.positions?.map(positionMapper::map).orEmpty(),
            affordances = GoodsReturnClaim.Affordance.valuesOf(t.affordances),
            alcoholType = GoodsReturnClaim.AlcoholType.getByCode(t.expanded?.contentType?.byAlcohol),
            summaryMarkusStatus = SubDocStatus.getByCode(t.summaryMarkusStatus),
            documentTags = MarkingTag.valuesOf(t.documentTags),
        )
    }

    /**
     * Returns null both for a missing string and for text that does not match the day-month-year
     * time format. runCatching swallows the requireNotNull failure along with any parse error.
     */
    private fun String?.parseDateTimeOrNull(): LocalDateTime? {
        return runCatching {
            LocalDateTime.parse(requireNotNull(this), LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
        }.getOrNull()
    }

    private companion object {
        /**
         * Shared recipient used when the response has none, with both text fields empty and type
         * UNKNOWN.
         */
        private val EMPTY_RECIPIENT = Recipient("", "", Recipient.Type.UNKNOWN)
    }
}
