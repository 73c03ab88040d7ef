/*
 * Defines the MVI contract for the quick actions block. The component exposes two child
 * components, for the link QR code and the referral block, and a state that flags which of them to
 * show. Intent and Effect are empty marker interfaces here.
 */
package ru.x5.dalnetra.features.main.quickActions.presentation.components

import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.components.ReferralBlockComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface QuickActionsBlockComponent :
    MviComponent<QuickActionsBlockComponent.Intent, QuickActionsBlockComponent.State, QuickActionsBlockComponent.Effect> {

    val linkQrCodeBlockComponent: LinkQrCodeBlockComponent
    val referralBlockComponent: ReferralBlockComponent

    interface Intent : UiIntent

    data class State(
        val isLinkQrCodeBlockBlockVisible: Boolean = false,
        val isReferralBlockVisible: Boolean = false,
        val hasMultipleActions: Boolean = false,
    ) : UiState

    interface Effect : UiEffect
}

private const val KEY_LINK_QR_CODE_BLOCK = "linkQrCodeBlock"
private const val KEY_REFERRAL_BLOCK = "referralBlock"
