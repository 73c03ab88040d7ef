/*
 * Defines the contract of a price verification widget component: the screen sends intents,
 * observes one of the Error, Loading, Empty or Content states, and receives effects through the
 * BaseComponent type parameters.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.component

import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface PriceVerificationComponent :
    BaseComponent<PriceVerificationComponent.Intent, PriceVerificationComponent.State, PriceVerificationComponent.Effect> {
    /**
     * The only user action declared here is a refresh request, so any reload must arrive as
     * RefreshClicked.
     */
    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Error : State
        data object Loading : State
        data object Empty : State
        /**
         * Every field defaults to zero raw data, so Content() with no arguments is a valid
         * all-zero snapshot.
         */
        data class Content(
            val total: RawInt = 0.toRawData(),
            val correct: RawInt = 0.toRawData(),
            val wrong: RawInt = 0.toRawData(),
            val correctPercent: RawInt = 0.toRawData(),
            val wrongPercent: RawInt = 0.toRawData(),
            val pluTotal: RawInt = 0.toRawData(),
        ) : State
    }

    /**
     * A data object with no payload, so every emitted effect is the same instance and carries no
     * information.
     */
    data object Effect : UiEffect
}
