package ru.x5.una.features.processes.markingCheck.data.model.mapper

import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingAction
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.PromoType

/**
 * Маппер получения действия, которое должен сделать пользователь.
 */
internal object MarkingActionMapper : (String, PromoType) -> MarkingAction {

    override fun invoke(
        notificationHeader: String,
        promoType: PromoType
    ): MarkingAction {
        // Matching is on the exact header text, so any change in wording or punctuation yields
        // UNKNOWN.
        return when (notificationHeader) {
            WRITE_OFF -> promoType.checkNoInfoPromoAndWriteOff()
            MARKDOWN -> MarkingAction.MARKDOWN
            DISCOUNT -> MarkingAction.DISCOUNT
            else -> MarkingAction.UNKNOWN
        }
    }

    /**
     * Если информация о промо не пришла, то действие неизвестно, иначе — снятие с реализации.
     *
     * @receiver [PromoType] тип промо
     * @return [MarkingAction] действие
     */
    private fun PromoType.checkNoInfoPromoAndWriteOff(): MarkingAction {
        return if (this == PromoType.NO_INFO) MarkingAction.UNKNOWN else MarkingAction.WRITE_OFF
    }

    /**
     * These must equal the notification header verbatim, including the trailing period.
     */
    private const val WRITE_OFF = "Снимите товар с реализации."
    private const val MARKDOWN = "Товар в зоне риска."
    private const val DISCOUNT = "Товар с уценкой."

}
