/*
 * Drives the five-post menu screen. Three repository resources are held as StateFlows and merged
 * in init, and the state manager turns them into UI state whenever any of them changes. A refresh
 * first updates the five-post properties; only if that succeeds does it refresh the three
 * resources in parallel, which feeds the merged stream again. Opening a section is refused while
 * the properties still equal their default value.
 */
package ru.x5.mrm.fivepost.ui.menu

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.model.FivePostProperties
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.data.repository.GkFivePostPropertiesRepository
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuRouteEvent
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIEvent
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIState
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.errors.types.GkException

class FivePostMenuViewModel(
    screen: Screen.Menu,
    private val gkFivePostPropertiesRepository: GkFivePostPropertiesRepository,
    private val fivePostRepository: FivePostRepository,
    resourceDelegate: ResourceDelegate,
) : BaseFivePostScreenViewModel<
        FivePostMenuUIEvent,
        FivePostMenuUIState,
        FivePostMenuRouteEvent,
        FivePostMenuStateManager,
        >(screen) {

    /**
     * Held as StateFlows so that combine below always starts from the latest value of each
     * resource.
     */
    private val pointInfoState: StateFlow<NetworkBoundResource.Resource<FivePostPointInfoEntity>> =
        fivePostRepository.pointInfo.stateIn()
    private val storeSummaryState: StateFlow<NetworkBoundResource.Resource<FivePostStoreSummaryEntity>> =
        fivePostRepository.storeSummary.stateIn()
    private val activeInventoryState: StateFlow<NetworkBoundResource.Resource<FivePostInventoryEntity>> =
        fivePostRepository.activeInventory.stateIn()

    init {
        // Assigned before combine is launched below, so it is in place before the first
        // updateSectionsInfo call.
        stateManager.resourceDelegate = resourceDelegate

        // combine emits only after all three flows have emitted once. Point info and store summary
        // drop resources with null data, so the menu is not built until both have data, while a
        // null active inventory still passes through. After that, a change in any flow rebuilds
        // the state with the latest values of the other two.
        combine(
            PointInfoNotNullFlow(pointInfoState),
            StoreSummaryNotNullFlow(storeSummaryState),
            ActiveInventoryMapFlow(activeInventoryState),
        ) { pointInfo, storeSummary, activeInventory ->
            postUiState(stateManager.updateSectionsInfo(pointInfo, storeSummary, activeInventory))
        }.launchIn(this)
    }

    override fun initStateManager(): FivePostMenuStateManager {
        return FivePostMenuStateManager()
    }

    override suspend fun handleUIEventSuspended(event: FivePostMenuUIEvent) =
        when (event) {
            is FivePostMenuUIEvent.UpdateData -> {
                // finally clears the loading flag even when updateData throws or is cancelled.
                // Because supervisorScope waits for its children, loading stays on until all three
                // refreshes end.
                try {
                    postLoadingState(true)
                    updateData()
                } finally {
                    postLoadingState(false)
                }
            }
            is FivePostMenuUIEvent.BackButtonPressed -> {
                postRouteEvent(FivePostMenuRouteEvent.Back)
            }
            is FivePostMenuUIEvent.OpenSection -> {
                handleOpenSection(event)
            }
        }

    private suspend fun updateData() {
        gkFivePostPropertiesRepository
            .updateFivePostProperties()
            .onFailure { error ->
                if (error is GkException.GkHttpException.GkHttpUnauthorizedException) {
                    postRouteEvent(FivePostMenuRouteEvent.AuthGK)
                } else {
                    postError(error.addAction { postEvent(FivePostMenuUIEvent.UpdateData) })
                }
            }
            .onSuccess {
                // supervisorScope keeps one failing refresh from cancelling the other two, and it
                // returns only when all three are done.
                supervisorScope {
                    // Shared by all three launches, so each failing refresh posts its own error
                    // with the same retry action, up to three errors per refresh.
                    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                        postError(exception.addAction { postEvent(FivePostMenuUIEvent.UpdateData) })
                    }

                    launch(Dispatchers.IO + exceptionHandler) { fivePostRepository.pointInfo.update() }
                    launch(Dispatchers.IO + exceptionHandler) { fivePostRepository.storeSummary.update() }
                    launch(Dispatchers.IO + exceptionHandler) { fivePostRepository.activeInventory.update() }
                }
            }
    }

    private fun handleOpenSection(event: FivePostMenuUIEvent.OpenSection) {
        val fivePostProperties = gkFivePostPropertiesRepository.fivePostProperties.value

        // Equality with DEFAULT is treated as properties not yet loaded, so no route is posted in
        // that case.
        if (fivePostProperties == FivePostProperties.DEFAULT) {
            postError(FivePostException.InvalidConfiguration())
            return
        }

        // Each section maps to the route of the same name. Because this when has no else branch, a
        // new section type needs its own branch here.
        postRouteEvent(
            when (event.section) {
                is FivePostMenuUIState.Group.SectionInfo.ReceiveBags -> FivePostMenuRouteEvent.ReceiveBags
                is FivePostMenuUIState.Group.SectionInfo.ObtainBags -> FivePostMenuRouteEvent.ObtainBags
                is FivePostMenuUIState.Group.SectionInfo.ObtainCargoes -> FivePostMenuRouteEvent.ObtainCargoes
                is FivePostMenuUIState.Group.SectionInfo.Shipment -> FivePostMenuRouteEvent.Shipment
                is FivePostMenuUIState.Group.SectionInfo.Status -> FivePostMenuRouteEvent.Status
                is FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterPrepare -> FivePostMenuRouteEvent.ReturnToDistributionCenterPrepare
                is FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterReturn -> FivePostMenuRouteEvent.ReturnToDistributionCenterReturn
                is FivePostMenuUIState.Group.SectionInfo.Inventory -> FivePostMenuRouteEvent.Inventory
            }
        )
    }
}
