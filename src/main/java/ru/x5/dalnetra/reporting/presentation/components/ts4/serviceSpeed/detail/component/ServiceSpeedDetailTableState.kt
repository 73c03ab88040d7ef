/*
 * Models the table as Content with a list of row models, Loading, Error, or Empty. Empty is its
 * own case, separate from Content.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailTableUI

sealed interface ServiceSpeedDetailTableState {
    data class Content(val data: List<ServiceSpeedDetailTableUI>) : ServiceSpeedDetailTableState
    object Loading : ServiceSpeedDetailTableState
    object Error : ServiceSpeedDetailTableState
    data object Empty : ServiceSpeedDetailTableState
}
