package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__cannot_print_price_tag_now
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__price_tag_added_to_print_queue
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_has_zero_price
import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.mapper.LayoutTypeMapper
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.SingleScanConfiguration
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.UiMenuStateMapper

class DefaultSingleScanComponent :
    SingleScanComponent,
    DefaultScreenMviComponent<SingleScanComponent.Intent, SingleScanComponent.State, SingleScanComponent.Effect, SingleScanComponent.Route>() {

    var productData: ProductWithStacks? = null
    /**
     * Assigned asynchronously by loadConfiguration; reading it before that coroutine finishes
     * throws.
     */
    private lateinit var configuration: SingleScanConfiguration
    private var layout: UiLayout? = null

    override fun handleIntent(intent: SingleScanComponent.Intent) {
        when (intent) {
            is SingleScanComponent.Intent.PhotoViewClick -> {
                onPhotoView()
            }
            is SingleScanComponent.Intent.AddPrinterQueueClick -> {
                handleAddPrintQueue()
            }
            SingleScanComponent.Intent.PrinterAirClick -> {}
            is SingleScanComponent.Intent.LayoutSelectionClick -> {
                onLayoutSelection()
            }
            is SingleScanComponent.Intent.LayoutResult -> {
                onLayoutResult(
                    intent.layout
                )
            }
            SingleScanComponent.Intent.PlacementClick -> {
                onPlacement()
            }
            SingleScanComponent.Intent.MarkdownClick -> {
                handleMarkdownClick()
            }
            SingleScanComponent.Intent.MarkdownApplicationClick -> {
                onMarkdownApplicationClick()
            }
            SingleScanComponent.Intent.WriteOffClick -> {
                onWriteOffClick()
            }
            SingleScanComponent.Intent.AddToWriteOffClick -> {
                onAddToWriteOffClick()
            }
            SingleScanComponent.Intent.AddToLocalStocktakingClick -> {
                onAddToLocalStocktakingClick()
            }
        }
    }

    private fun loadConfiguration() {
        launch {
            configuration = getSingleScanConfigurationUseCase()
            updateState {
                it.copy(
                    isPlacementAvailable = configuration.isPlacementAvailable,
                    isFiveItemHidden = !configuration.isFiveItemAvailable,
                    menu = UiMenuStateMapper(configuration.menu),
                )
            }
        }
    }

    private fun handleAddPrintQueue(message: String? = null) {
        // A missing product and a missing price both read as 0, so either case shows the
        // zero-price snackbar and nothing is queued.
        val sellingPrice = productData?.product?.sellingPrice ?: 0F
        if (sellingPrice == 0F) {
            launch {
                val title = getString(Res.string.common_scanner__product_has_zero_price)
                // This local shadows the parameter, so the zero-price snackbar never uses a
                // caller-supplied message.
                val message = getString(Res.string.common_scanner__cannot_print_price_tag_now)
                postMessage(SnackbarMessage(message = message, title = title))
            }
        } else {
            // The price check passed, so the product is non-null here; the let only narrows the
            // type.
            productData?.let { productWithStacks ->
                launch {
                    // With no layout chosen yet, the layout type passed to the queue is null.
                    val layoutType = layout?.type?.let { LayoutTypeMapper(it) }
                    val result = try {
                        addToPrintQueueUseCase(productWithStacks.product, layoutType)
                        Result.success(Unit)
                    } catch (error: Throwable) {
                        // Every failure is logged, cancellation included, before the cancellation
                        // check below.
                        Logger.e("", error)
                        // Rethrows only when this coroutine itself has been cancelled
                        if (error is CancellationException) coroutineContext.ensureActive()
                        // Other failures become a Result so they surface as a snackbar instead of
                        // ending the coroutine.
                        Result.failure(error)
                    }
                    result
                        .onFailure { error ->
                            error.message?.let {
                                // A failure whose message is null posts no snackbar and is only
                                // logged.
                                postMessage(
                                    SnackbarMessage(
                                        message = it,
                                        type = AuraMessageType.Error,
                                    )
                                )
                            }
                        }
                        .onSuccess {
                            // handleIntent passes no message, so the default success text is shown
                            // there.
                            postMessage(
                                SnackbarMessage(
                                    message = message ?: getString(Res.string.common_scanner__price_tag_added_to_print_queue),
                                    type = AuraMessageType.Success,
                                )
                            )
                        }
                }
            }
        }
    }

    private fun onPhotoView() {
        val photo = productData?.product?.photos?.photoFullSize
        // A missing photo still opens the viewer, passing an empty string.
        route(SingleScanComponent.Route.PhotoViewer(photo ?: ""))
    }

    private fun onLayoutSelection() {
        val params = LayoutsSelectionParams(
            target = UiLayoutTarget.PriceTag,
            selectedLayout = layout,
            isPrintSettingsAvailable = true,
        )
        route(SingleScanComponent.Route.LayoutSelection(param = params))
    }

    private fun onLayoutResult(layout: UiLayout) {
        // Kept for later print requests and preselected the next time layout selection opens.
        this.layout = layout
    }

    private fun onPlacement() {
        // Without a product there is no navigation.
        val product = productData?.product ?: return
        // This reads configuration, so it needs loadConfiguration to have completed.
        val route = when (configuration.isPlanogramV2Available) {
            true -> {
                // Only the V2 planogram path records an analytics event.
                singleScanComponentAnalytics.planogramButtonClick()
                // A null PLU is passed as an empty string.
                SingleScanComponent.Route.PlanogramV2(plu = product.plu ?: "")
            }
            false -> SingleScanComponent.Route.PlanogramPlacement(
                itemId = product.id,
                plu = product.plu ?: "",
            )
        }
        route(route = route)
    }

}
