package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ShipmentConfig
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.una.base.navigation.VMScreen

/**
 * The screen is parcelled along with its navigation state, so ShipmentPositionScreenData must be
 * parcelable too.
 */
@Parcelize
class ShipmentPositionScreen(
    private val screenData: ShipmentPositionScreenData
) : VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent, *> {
        return viewModel<ShipmentPositionViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        InitEffect {
            // The view model gets its screen data only through this Init event.
            postEvent(ShipmentPositionUIEvent.Init(screenData))
        }

        val retailConfigProvider = koinInject<RetailConfigProvider>()

        // Read once and kept across recompositions, so a config change made after this screen is
        // first composed never reaches the trash toggle.
        val isVisibleTrash = remember {
            val config = retailConfigProvider
                .getConfig(ShipmentConfig::class)

            config.isVisibleTrash
        }

        AppTheme {
            ShipmentPositionContent(isVisibleTrash = isVisibleTrash)
        }
    }
}
