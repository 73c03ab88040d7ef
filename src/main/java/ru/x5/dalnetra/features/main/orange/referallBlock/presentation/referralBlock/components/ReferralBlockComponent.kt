/*
 * Defines the referral block's MVI contract. There is a single static state with no data and a
 * single click intent, which the default component turns into navigation. The Effect type declares
 * no members here.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.components

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ReferralBlockComponent : MviComponent<
        ReferralBlockComponent.Intent,
        ReferralBlockComponent.State,
        ReferralBlockComponent.Effect,
        > {

    sealed interface State : UiState {

        data object StaticContent : State
    }

    sealed interface Intent : UiIntent {

        data object BlockClick : Intent
    }

    sealed interface Effect : UiEffect
}
