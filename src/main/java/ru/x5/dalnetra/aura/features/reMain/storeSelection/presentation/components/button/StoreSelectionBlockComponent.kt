/*
 * MVI contract for the store selection block: State holds the shown hint and whether an org unit
 * is chosen, clicking the block is the only intent, and Effect is an empty marker. Events list
 * what it exchanges with other components: an incoming Refresh and an outgoing request to open the
 * store selector bottom sheet.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import aura.features.remain.storeselection.presentation.generated.resources.Res
import aura.features.remain.storeselection.presentation.generated.resources.choose_store
import aura.features.remain.storeselection.presentation.generated.resources.choose_store_or_region
import org.jetbrains.compose.resources.getString

interface StoreSelectionBlockComponent : MviComponent<
    StoreSelectionBlockComponent.Intent,
    StoreSelectionBlockComponent.State,
    StoreSelectionBlockComponent.Effect,
    > {

    interface Effect : UiEffect

    data class State(val hint: String, val orgSelected: Boolean) : UiState

    sealed interface Intent : UiIntent {

        data object OrgUnitClicked : Intent
    }

    interface Events {

        sealed interface IncomingEvent : EventsComponent.Event.Incoming {
            data object Refresh : IncomingEvent
        }

        sealed interface OutcomingEvents : EventsComponent.Event.Outcoming {
            /**
             * Carries the level the selector starts from and the org unit to preselect, which may
             * be null.
             */
            data class ShowStoreSelectorBottomSheet(
                val rootOrgUnitLevel: OrgUnitLevel,
                val initialOrgUnit: OrgUnit?,
            ) : OutcomingEvents
        }
    }
}

/**
 * Suspends because getString loads the string resource; a REGION root yields the store-or-region
 * prompt, and every other level yields the store-only prompt.
 */
internal suspend fun getChooseOrgUnitHint(rootOrgLevel: OrgUnitLevel): String {
    val hintRes = if (rootOrgLevel == OrgUnitLevel.REGION) {
        Res.string.choose_store_or_region
    } else {
        Res.string.choose_store
    }

    return getString(hintRes)
}
