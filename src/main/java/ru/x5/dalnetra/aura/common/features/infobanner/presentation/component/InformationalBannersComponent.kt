/*
 * Declares the contract for a component that shows informational banners on top of the platform
 * MVI base. Its State is either Hidden or Visible with a list of UI banners, and its Intent and
 * Effect hierarchies are what the base component is typed with.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.component

import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent.Effect
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent.Intent
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent.State
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBanner
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface InformationalBannersComponent :
    MviComponent<Intent, State, Effect> {

    /**
     * State has exactly two cases, so a renderer matching on it with when needs no else branch.
     * Hidden carries no data, and nothing here stops Visible from holding an empty banner list.
     */
    sealed interface State : UiState {
        data object Hidden : State
        data class Visible(
            val banners: List<UiInformationalBanner>
        ) : State
    }

    sealed interface Intent : UiIntent

    sealed interface Effect : UiEffect

}
