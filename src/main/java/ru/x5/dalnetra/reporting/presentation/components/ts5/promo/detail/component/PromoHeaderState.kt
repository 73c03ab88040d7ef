/*
 * Load state of the promo header: Loading, Content holding one PromoHeaderUi, or Error; unlike
 * expanded rows it has no Empty case.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoHeaderUi

sealed interface PromoHeaderState {
    data object Loading : PromoHeaderState

    data class Content(val data: PromoHeaderUi) : PromoHeaderState

    data object Error : PromoHeaderState
}
