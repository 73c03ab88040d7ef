/*
 * Turns outgoing events from the store selection block into bottom sheet navigation on the screen
 * component. For the one handled event, it copies the root org unit level and the initial org unit
 * into a StoreSelector config. It then hands that config to the navigation as a transform,
 * together with a listener that does nothing.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent

internal class StoreSelectionEventsCollector(
    private val component: DefaultReMainScreenComponent,
) : FlowCollector<StoreSelectionBlockComponent.Events.OutcomingEvents> {
    override suspend fun emit(outcomingEvent: StoreSelectionBlockComponent.Events.OutcomingEvents) {
        when (outcomingEvent) {
            is StoreSelectionBlockComponent.Events.OutcomingEvents.ShowStoreSelectorBottomSheet -> {
                // The transform ignores the current configuration, so any open sheet is replaced
                // by the store selector.
                component.bottomSheetNavigation.navigate(
                    StoreSelectorConfigFunction(
                        DefaultReMainScreenComponent.BottomSheetConfig.StoreSelector(
                            rootOrgUnitLevel =
                            outcomingEvent
                                .rootOrgUnitLevel,
                            initialOrgUnit =
                            outcomingEvent
                                .initialOrgUnit,
                        ),
                    ),
                    StoreSelectorNoOpListener()
                )
            }
        }
    }
}
