/*
 * Models the header as one of three cases: Content with its UI model, or the Loading or Error
 * singletons. ServiceSpeedDetailState starts it at Loading.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailHeaderUI

sealed interface ServiceSpeedDetailHeaderState {
    data class Content(val data: ServiceSpeedDetailHeaderUI) : ServiceSpeedDetailHeaderState
    object Loading : ServiceSpeedDetailHeaderState
    object Error : ServiceSpeedDetailHeaderState

}
