/*
 * Events sent to the awards screen: setup with screen data, refresh changes, retry after a failed
 * load, back taps and award taps.
 */
package ru.x5.una.features.awards.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.awards.presentation.screen.AwardsScreenData

sealed class AwardsUiEvent : BaseUiEvent {
    class Init(val awardsScreenData: AwardsScreenData) : AwardsUiEvent()

    class RefreshStateChange(val refresh: Boolean) : AwardsUiEvent()

    data object RetryLoad : AwardsUiEvent()
    data object BackClick : AwardsUiEvent()
    /**
     * Identifies the tapped award by its id only.
     */
    class AwardClick(val awardId: Long) : AwardsUiEvent()
}
