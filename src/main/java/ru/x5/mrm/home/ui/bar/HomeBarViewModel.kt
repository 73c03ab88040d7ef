/*
 * A home-screen view model that turns UI events into route events and pushes UI state built by a
 * state manager resolved from the scope. The first init event handles a deeplink, then starts
 * three collectors for profile, price tags and task counters, and each collector posts updated
 * state. The last emitted price-tag list is kept in a field, so the print route and the profile
 * updates can read it later. Resuming refetches sections, and a successful print passes the
 * printed PLUs to a clearing use case.
 */
package ru.x5.mrm.home.ui.bar

import android.net.Uri
import kotlin.LazyThreadSafetyMode
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.home.domain.ClearPriceTagListUseCase
import ru.x5.mrm.home.domain.FetchSectionsUseCase
import ru.x5.mrm.home.domain.SubscribeAllTaskCounterUseCase
import ru.x5.mrm.home.domain.SubscribeOnProductPriceTagUseCase
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

class HomeBarViewModel : BaseScreenViewModel<HomeBarUIEvent, HomeBarUIState, HomeBarRouteEvent, HomeBarStateManager>("HOME_BAR") {

    override fun initStateManager(): HomeBarStateManager {
        return scope.get<HomeBarStateManager>()
    }

    override fun handleUIEvent(event: HomeBarUIEvent) {
        when (event) {
            HomeBarUIEvent.Logout,
            is HomeBarUIEvent.GetStores,
            is HomeBarUIEvent.ChoiceStoreResult -> {
            }
            is HomeBarUIEvent.PrintingEvent -> {
                // Sends the list from the last price-tag emission. Before the first emission, or
                // before the first init event, this is an empty list.
                postRouteEvent(HomeBarRouteEvent.PrintPriceTag(printPriceTagList))
            }
            HomeBarUIEvent.CookedFactoryCheckEvent -> postRouteEvent(HomeBarRouteEvent.CookedFactoryCheck)
            HomeBarUIEvent.CreateTask -> postRouteEvent(HomeBarRouteEvent.CreateTask)
            HomeBarUIEvent.ExpirationCalculatorEvent ->
                postRouteEvent(HomeBarRouteEvent.ExpirationCalculator)
            HomeBarUIEvent.MarkScanEvent ->
                postRouteEvent(HomeBarRouteEvent.MarkScan)
            HomeBarUIEvent.MultiScanEvent -> postRouteEvent(HomeBarRouteEvent.MultiScan)
            HomeBarUIEvent.ProfileEvent -> postRouteEvent(HomeBarRouteEvent.Profile)
            HomeBarUIEvent.ResumeInit -> handleResumeInit()
            is HomeBarUIEvent.FirstInitEvent -> handleFirstInit(event.deeplinkData)
            is HomeBarUIEvent.SingleScanEvent ->  postRouteEvent(HomeBarRouteEvent.SingleScan(event.barcode))
            HomeBarUIEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()
            HomeBarUIEvent.CreatePhoto ->   postRouteEvent(HomeBarRouteEvent.SendPhoto)
            is HomeBarUIEvent.SuccessPrintEvent -> handleSuccessPrintEvent(event.pluList)
        }
    }

    private var afterAuthGkSuccess: (() -> Unit)? = null

    private fun handleResumeInit() {
        launchWithError {
            fetchSectionsUseCase()
        }
    }

    private fun handleFirstInit(deeplinkData: Uri?) {
        // The deeplink is handled before the collectors start, so an admin route event can be
        // posted before any state update.
        handleDeeplink(deeplinkData)
        launchWithError {
            subscribeOnProfileUseCase.invoke()
                .collect { profile ->
                    postUiState(stateManager.updateIsBlockingFunctionality(false))
                    postUiState(
                        stateManager.update(
                            profile = profile,
                            isHasPrintList = printPriceTagList.isNotEmpty()
                        )
                    )
                }
        }
        launchWithError {
            subscribeOnProductPriceTagUseCase.collect {
                // The list is stored before the state is posted, so later print events and profile
                // emissions see the newest tags.
                printPriceTagList = it
                postUiState(
                    stateManager.update(
                        isHasPrintList = printPriceTagList.isNotEmpty()
                    )
                )
            }
        }
        launchWithError {
            subscribeAllTaskCounterUseCase
                .collect {
                    postUiState(stateManager.update(it))
                }
        }
    }

    private fun handleDeeplink(deeplinkData: Uri?) {
        deeplinkData ?: return
        // Only paths with exactly two segments are considered. For example, tasks/administration
        // routes to the admin task, while tasks alone, tasks/administration/x or tasks/other are
        // ignored.
        if (deeplinkData.pathSegments.size != 2) {
            return
        }
        if (deeplinkData.pathSegments[0] == "tasks") {
            val command = deeplinkData.pathSegments[1]
            when (command) {
                "administration" -> postRouteEvent(HomeBarRouteEvent.AdminTask)
            }
        }
    }

    private fun handleSuccessPrintEvent(pluList: List<String>) {
        launchWithError {
            // The local list is not edited here. It changes only when the price-tag subscription
            // emits again.
            clearPriceTagListUseCase(pluList)
        }
    }

    /**
     * Public to read but set only by the price-tag collector.
     */
    var printPriceTagList: List<ProductPriceTag> = listOf()
        private set

    /**
     * Each use case is resolved from the scope on first access, under a lock. Because of this, a
     * use case is looked up only when the handler that needs it first runs.
     */
    private val subscribeOnProfileUseCase: SubscribeOnProfileUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<SubscribeOnProfileUseCase>()
    }
    private val subscribeOnProductPriceTagUseCase: SubscribeOnProductPriceTagUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<SubscribeOnProductPriceTagUseCase>()
    }
    private val clearPriceTagListUseCase: ClearPriceTagListUseCase  by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<ClearPriceTagListUseCase>()
    }
    private val fetchSectionsUseCase: FetchSectionsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<FetchSectionsUseCase>()
    }
    private val subscribeAllTaskCounterUseCase: SubscribeAllTaskCounterUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<SubscribeAllTaskCounterUseCase>()
    }
}
