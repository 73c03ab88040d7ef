/*
 * Holds the header as exactly one of three states, so an exhaustive when over it must handle
 * loading, failure and loaded content.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.widget.model.ApelsinReferralUI

sealed interface ApelsinReferralHeaderState {
    data object Loading : ApelsinReferralHeaderState
    data object Error : ApelsinReferralHeaderState
    data class Content(val ui: ApelsinReferralUI) : ApelsinReferralHeaderState
}
