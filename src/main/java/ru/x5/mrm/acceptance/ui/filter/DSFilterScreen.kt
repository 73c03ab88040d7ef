/*
 * Shows a filter screen whose view model picks the content: a main page or a suppliers list. On
 * first composition it posts an Init event with the screen data. Route events from the view model
 * either return the chosen filter to the previous screen, close the screen, or open a product-name
 * bottom sheet. That sheet's result comes back through the navigator and is forwarded to the view
 * model as a UI event.
 */
package ru.x5.mrm.acceptance.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.filter.content.DSFilterMainContent
import ru.x5.mrm.acceptance.ui.filter.content.DSFilterSuppliersListContent
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterRouteEvent
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterUIEvent
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterUIState
import ru.x5.mrm.acceptance.ui.filter.productName.ProductNameBottomSheet
import ru.x5.mrm.acceptance.ui.filter.productName.ProductNameBottomSheetResult
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.VMScreen

@Parcelize
class DSFilterScreen(private val data: DSFilterScreenData) :
    VMScreen<DSFilterUIEvent, DSFilterUIState, DSFilterRouteEvent>(),
    ResultScreen<DSFilterScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<DSFilterUIEvent, DSFilterUIState, DSFilterRouteEvent, *> =
        viewModel<DSFilterViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Passes the product name entered in the bottom sheet on, then clears the consumed result
        val productNameResult = navigator.getResult(
            ProductNameBottomSheetResult::class.java.canonicalName!!,
        ) as? ProductNameBottomSheetResult
        // Keyed on the result object, so the effect reruns only when a different result appears;
        // the clear runs even when there is no result.
        LaunchedEffect(productNameResult) {
            productNameResult?.let { (productName) ->
                postEvent(DSFilterUIEvent.OnProductNameEntered(productName))
            }
            navigator.clearResult(ProductNameBottomSheetResult::class.java.canonicalName!!)
        }
        // ApplyFilter hands the filter back under the DSFilterScreenResult canonical class name as
        // key, so the opening screen must read that same key.
        RouteEventsEffect { event ->
            when (event) {
                is DSFilterRouteEvent.ApplyFilter -> pop(
                    navigator,
                    DSFilterScreenResult::class.java.canonicalName!!,
                    DSFilterScreenResult(event.filter),
                )
                is DSFilterRouteEvent.Close -> navigator.pop()
                is DSFilterRouteEvent.OpenProductName -> navigator.showBottomSheet(ProductNameBottomSheet(event.productName))
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Only the state holder is remembered; reading uiState.value in the when below lets the
        // content switch when the view model changes the state.
        val uiState = remember { viewModel.uiState }
        when (uiState.value) {
            is DSFilterUIState.MainPage -> DSFilterMainContent(viewModel)
            is DSFilterUIState.SuppliersList -> DSFilterSuppliersListContent(viewModel)
        }

        // Init passes the suppliers and current filter to the view model.
        InitEffect {
            postEvent(DSFilterUIEvent.Init(data))
        }
    }
}
