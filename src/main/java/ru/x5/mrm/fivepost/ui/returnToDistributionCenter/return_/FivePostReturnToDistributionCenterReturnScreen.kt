package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnUIState
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop

/**
 * Parcelable so the navigation stack can save and restore it; only the screen argument is stored.
 */
@Parcelize
class FivePostReturnToDistributionCenterReturnScreen(
    override val screen: Screen.ReturnToDistributionCenter.Return,
) :
    BaseFivePostScreen<
            FivePostReturnToDistributionCenterReturnUIEvent,
            FivePostReturnToDistributionCenterReturnUIState,
            FivePostReturnToDistributionCenterReturnRouteEvent>(screen) {

    @Composable
    override fun getViewModel(): FivePostReturnToDistributionCenterReturnViewModel = viewModel()

    @Composable
    override fun HandleRouteEvents() {
        // Throws when no stack navigator is provided above this screen, so it must be hosted
        // inside one.
        val navigator = LocalStackNavigator.currentOrThrow
        // Only the bag id, not the whole bag, is passed on to the bag details screen.
        RouteEventsEffect(executor = { routeEvent: FivePostReturnToDistributionCenterReturnRouteEvent ->
            when (routeEvent) {
                is FivePostReturnToDistributionCenterReturnRouteEvent.Back -> navigator.pop()
                is FivePostReturnToDistributionCenterReturnRouteEvent.OpenBagDetails -> navigator.pushSingleTop(
                    Screen.ReturnToDistributionCenter.BagDetails(
                        bagId = routeEvent.bag.id
                    )
                )

                is FivePostReturnToDistributionCenterReturnRouteEvent.OpenPrepareScreenAndHighlightOpenedBag -> {
                    // возвращаемся в меню и открываем экран подготовки с подсвеченным открытым мешком
                    navigator.popUntil { it is Screen.Menu }
                    // Runs after popUntil, so Prepare sits directly above the menu; the flag opens
                    // it with the opened bag highlighted.
                    navigator.pushSingleTop(Screen.ReturnToDistributionCenter.Prepare(isOpenedBagHighlighted = true))
                }
            }
        })
    }

    @Composable
    override fun ScreenContent() {
        FivePostReturnToDistributionCenterReturnScreen(viewModel = getViewModel())
    }
}
