/*
 * Holds the detail table as one of four states; unlike the header state, it adds an Empty case
 * that carries no data, kept apart from Content.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailUI

sealed interface ApelsinReferralTableState {
    data object Loading : ApelsinReferralTableState
    data object Error : ApelsinReferralTableState
    data object Empty : ApelsinReferralTableState
    data class Content(val data: ApelsinReferralDetailUI) : ApelsinReferralTableState
}
