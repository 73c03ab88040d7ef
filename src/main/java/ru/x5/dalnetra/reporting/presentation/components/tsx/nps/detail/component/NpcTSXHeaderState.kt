/*
 * Header load status: Loading, Content carrying the header model, or Error; Loading and Error are
 * data-free singletons.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model.NpcTSXDetailHeaderUI

sealed interface NpcTSXHeaderState {
    object Loading : NpcTSXHeaderState
    data class Content(
        val model: NpcTSXDetailHeaderUI,
    ) : NpcTSXHeaderState
    object Error : NpcTSXHeaderState
}
