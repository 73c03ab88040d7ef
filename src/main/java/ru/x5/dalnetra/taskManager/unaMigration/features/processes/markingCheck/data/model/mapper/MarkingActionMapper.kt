/*
 * Maps a marking-check notification header, with the product's promo type, to the MarkingAction
 * the user should take. MarkingActionMapper compares the header against fixed header texts and
 * falls back to UNKNOWN when nothing matches. The promo type matters only for the WRITE_OFF
 * header. isDiscountStickerHeader is public because PromoTypeMapper uses the same discount-sticker
 * test.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.MarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.PromoType
import kotlin.text.Regex

object MarkingActionMapper {

    operator fun invoke(notificationHeader: String, promoType: PromoType) : MarkingAction {
        return when {
            notificationHeader == RISK_ZONE_MARKDOWN -> MarkingAction.MARKDOWN
            notificationHeader == RISK_ZONE_BRING_FORWARD -> MarkingAction.UNKNOWN
            isDiscountStickerHeader(notificationHeader) -> MarkingAction.DISCOUNT
            // The result depends on the promo type: PromoType.NO_INFO gives UNKNOWN, and any other
            // promo type gives WRITE_OFF.
            notificationHeader == WRITE_OFF -> promoType.checkNoInfoPromoAndWriteOff()
            notificationHeader == MARKDOWN -> MarkingAction.MARKDOWN
            notificationHeader == EXPIRED -> MarkingAction.WRITE_OFF
            notificationHeader == PREVIOUSLY_SOLD -> MarkingAction.UNKNOWN
            notificationHeader == PREVIOUSLY_WRITTEN_OFF -> MarkingAction.UNKNOWN
            notificationHeader == SALE_FORBIDDEN -> MarkingAction.UNKNOWN
            notificationHeader == FULL_PRICE -> MarkingAction.UNKNOWN
            else -> MarkingAction.UNKNOWN
        }
    }
}

/**
 * The literal X and <X> template forms are matched by equality, and concrete percentages are
 * matched by the regex. For example, both "Скидка 15%. Наклейте на этот товар стикер" and "Скидка
 * 12,5%. Наклейте на этот товар стикер" return true.
 */
fun isDiscountStickerHeader(header: String): Boolean {
    return header == DISCOUNT ||
        header == STICKER_X ||
        header == STICKER_PLACEHOLDER ||
        DISCOUNT_STICKER_PERCENT_REGEX.matches(header)
}

private fun PromoType.checkNoInfoPromoAndWriteOff(): MarkingAction {
    return if (this == PromoType.NO_INFO) MarkingAction.UNKNOWN else MarkingAction.WRITE_OFF
}

private const val EXPIRED = "Срок годности истек. Товар подлежит списанию"
private const val FULL_PRICE = "Товар без скидки"
private const val PREVIOUSLY_SOLD = "Товар ранее продан"
private const val PREVIOUSLY_WRITTEN_OFF = "Товар ранее списан"
private const val SALE_FORBIDDEN = "Продажа запрещена"

private const val WRITE_OFF = "Снимите товар с реализации."
private const val MARKDOWN = "Товар в зоне риска."
private const val DISCOUNT = "Товар с уценкой."

private const val RISK_ZONE_BRING_FORWARD = "Товар в зоне риска. Необходимо продукцию выложить вперед"
private const val RISK_ZONE_MARKDOWN = "Товар в зоне риска. Необходимо продукцию выложить вперед. Рекомендована уценка Маркдаун"

private const val STICKER_PLACEHOLDER = "Скидка <X>%. Наклейте на этот товар стикер"
private const val STICKER_X = "Скидка X%. Наклейте на этот товар стикер"
/**
 * The regex needs one or more digits, an optional fraction after a dot or comma, then a literal
 * "%.". matches() tests the whole string, so text before or after the pattern fails.
 */
private val DISCOUNT_STICKER_PERCENT_REGEX = Regex("^Скидка \\d+(?:[.,]\\d+)?%\\. Наклейте на этот товар стикер$")
