/*
 * Table load status with four cases: Content holds the row models, and Empty is a separate case
 * beside Loading and Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model.NpcTSXDetailItemUI

sealed interface NpcTSXTableState {
    data class Content(val model: List<NpcTSXDetailItemUI>) : NpcTSXTableState
    object Loading : NpcTSXTableState
    object Error : NpcTSXTableState
    object Empty : NpcTSXTableState
}
