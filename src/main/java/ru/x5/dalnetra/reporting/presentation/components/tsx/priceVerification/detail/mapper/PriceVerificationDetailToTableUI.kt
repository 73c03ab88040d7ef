/*
 * Maps the domain table model to its UI form by converting each week item with
 * PriceVerificationDetailToWeekUI.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailTableUI

internal object PriceVerificationDetailToTableUI : (PriceVerificationDetailTableModel) -> PriceVerificationDetailTableUI {

    /**
     * A null items list stays null instead of becoming empty, and item order is kept.
     */
    override fun invoke(model: PriceVerificationDetailTableModel): PriceVerificationDetailTableUI =
        PriceVerificationDetailTableUI(
            model.items?.map(PriceVerificationDetailToWeekUI)
        )
}
