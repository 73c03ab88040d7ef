/*
 * Defines the contract of an MVI screen for referral details, parameterised by the nested Intent,
 * State, Effect and Route types. The view renders State and sends user actions as Intent values.
 * The component publishes Effect values and navigates by emitting Route values.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import androidx.compose.ui.graphics.ImageBitmap
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.model.UiReferralLink
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReferralDetailsComponent :
    ScreenMviComponent<
        ReferralDetailsComponent.Intent,
        ReferralDetailsComponent.State,
        ReferralDetailsComponent.Effect,
        ReferralDetailsComponent.Route,
        > {

    /**
     * Defaults give the starting screen: link not yet copied, the UiReferralLink.Initial
     * placeholder, and statistics and banner hidden.
     */
    data class State(
        val isLinkCopied: Boolean = false,
        val uiReferralLink: UiReferralLink = UiReferralLink.Initial,
        val isStatisticsVisible: Boolean = false,
        val isBannerVisible: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object CopyClick : Intent
        /**
         * Unlike the other intents, this one carries data: the QR code bitmap from the UI travels
         * with the share request.
         */
        data class ShareClick(val qrCode: ImageBitmap) : Intent
        data object StatisticsClick : Intent
        data object BackClick : Intent
        data object AbsentReferralLinkDialogDismiss : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * Back is the only route declared here.
         */
        data object Back : Route
    }
}
