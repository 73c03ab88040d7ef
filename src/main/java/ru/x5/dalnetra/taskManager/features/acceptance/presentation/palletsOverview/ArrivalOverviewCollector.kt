/*
 * Feeds each arrival overview value from a flow into the pallets overview component. The value is
 * first stored on owner.data, then the owner's MVI state is rebuilt through updateState. The
 * acceptancePluSearch flag picks updateDataWithPhoto or updateData, and both get the same value,
 * the owner's photos and both flags.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview.ArrivalOverviewData

class ArrivalOverviewCollector(
    private val owner: DefaultPalletsOverviewComponent,
    private val acceptancePluSearch: Boolean,
    private val isVisibleOnlyInternal: Boolean
) : FlowCollector<ArrivalOverviewData> {
    override suspend fun emit(value: ArrivalOverviewData) {
        // Assigned before updateState, so owner code that reads data during the state update
        // already sees this value.
        owner.data = value

        if (acceptancePluSearch) {
            owner.updateState(owner as DefaultMviComponent<*, *, *>) { state ->
                with(owner) {
                    // The with(owner) scope lets the state lambda resolve the owner's members,
                    // such as photos and these state update functions.
                    state.updateDataWithPhoto(
                        data = value,
                        photos = photos,
                        acceptancePluSearch = acceptancePluSearch,
                        isVisibleOnlyInternal = isVisibleOnlyInternal
                    )
                }
            }
        } else {
            owner.updateState(owner as DefaultMviComponent<*, *, *>) { state ->
                with(owner) {
                    state.updateData(
                        data = value,
                        photos = photos,
                        acceptancePluSearch = acceptancePluSearch,
                        isVisibleOnlyInternal = isVisibleOnlyInternal
                    )
                }
            }
        }
    }
}
