/*
 * Derives a PromoType for a product, with the notification header taking precedence over the promo
 * string sent by the server. Known headers, including any discount-sticker header, map directly to
 * a fixed type. Only an unrecognised header falls back to parsing the wire value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.PromoType

object PromoTypeMapper {

    /**
     * Because header checks come first, a header of FULL_PRICE_HEADER with a wire promo of
     * "DISCOUNT" still yields FULL_PRICE.
     */
    operator fun invoke(notificationHeader: String, wirePromo: String): PromoType {
        return when {
            isDiscountStickerHeader(notificationHeader) -> PromoType.DISCOUNT
            notificationHeader == FULL_PRICE_HEADER -> PromoType.FULL_PRICE
            notificationHeader == MARKDOWN_SHORT -> PromoType.NO_INFO
            notificationHeader == PREVIOUSLY_SOLD -> PromoType.NO_INFO
            notificationHeader == PREVIOUSLY_WRITTEN_OFF -> PromoType.NO_INFO
            notificationHeader == SALE_FORBIDDEN -> PromoType.NO_INFO
            notificationHeader == EXPIRED -> PromoType.OVERDUE
            notificationHeader == RISK_ZONE_BRING_FORWARD -> PromoType.NO_INFO
            notificationHeader == RISK_ZONE_MARKDOWN -> PromoType.MARKDOWN_RECOMMENED
            else -> fromWire(wirePromo)
        }
    }

    private fun fromWire(wirePromo: String): PromoType =
        when (wirePromo.uppercase()) {
            TYPE_DISCOUNT -> PromoType.DISCOUNT
            TYPE_FULL_PRICE -> PromoType.FULL_PRICE
            TYPE_MARKDOWN_RECOMMENED -> PromoType.MARKDOWN_RECOMMENED
            TYPE_OVERDUE -> PromoType.OVERDUE
            else -> PromoType.NO_INFO
        }
}

/**
 * These header texts also appear as separate private copies in MarkingActionMapper.kt. Both
 * mappers classify the same header, so changing only one copy makes the promo type and the action
 * disagree.
 */
private const val EXPIRED = "Срок годности истек. Товар подлежит списанию"
private const val FULL_PRICE_HEADER = "Товар без скидки"
private const val MARKDOWN_SHORT = "Товар в зоне риска."
private const val PREVIOUSLY_SOLD = "Товар ранее продан"
private const val PREVIOUSLY_WRITTEN_OFF = "Товар ранее списан"
private const val SALE_FORBIDDEN = "Продажа запрещена"

private const val TYPE_DISCOUNT = "DISCOUNT"
private const val TYPE_FULL_PRICE = "FULL_PRICE"
/**
 * After uppercasing, the wire value must have exactly this spelling to map to MARKDOWN_RECOMMENED.
 */
private const val TYPE_MARKDOWN_RECOMMENED = "MARKDOWN_RECOMMENED"
private const val TYPE_OVERDUE = "OVERDUE"

private const val RISK_ZONE_BRING_FORWARD = "Товар в зоне риска. Необходимо продукцию выложить вперед"
private const val RISK_ZONE_MARKDOWN = "Товар в зоне риска. Необходимо продукцию выложить вперед. Рекомендована уценка Маркдаун"
