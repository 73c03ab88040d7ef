package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductWithoutQrUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.CreateMarkdownInGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GenerateFakeCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetMarkdownCreatedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LoadMarkdownTypedProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.DetailScanChecker
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.useCase.FetchCheckMarkingExpirationDateUseCase

@Deprecated(message = "")
class DefaultMarkdownDetailComponent(
    private val markdownBasketProductId: String?,
    private val expirationDatePayload: TaskManagerRoute.ExpirationDatesMarkdown?,
    componentContext: ComponentContext,
    onRoute: (MarkdownDetailComponent.Route) -> Unit
) : MarkdownDetailComponent, DefaultScreenMviComponent<
    MarkdownDetailComponent.Intent,
    MarkdownDetailComponent.State,
    MarkdownDetailComponent.Effect,
    MarkdownDetailComponent.Route
>(
    componentContext,
    MarkdownDetailComponent.State(),
    onRoute
) {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Screen telemetry follows this component's lifecycle from construction.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val fetchCheckMarkingExpirationDateUseCase: FetchCheckMarkingExpirationDateUseCase by inject()
    private val getProductFromGkUseCase: GetProductFromGkUseCase by inject()
    private val addOrUpdateMarkdownProductWithoutQrUseCase: AddOrUpdateMarkdownProductWithoutQrUseCase by inject()
    private val loadMarkdownTypedProductUseCase: LoadMarkdownTypedProductUseCase by inject()
    private val createMarkdownInGkUseCase: CreateMarkdownInGkUseCase by inject()
    private val getMarkdownCreatedUseCase: GetMarkdownCreatedUseCase by inject()
    private val generateFakeCisUseCase: GenerateFakeCisUseCase by inject()
    private val detailScanChecker: DetailScanChecker by inject()
    // The flag is set once a non-empty scan is accepted and cleared when handling ends.
    private var isScanInFlight = false
    private val userInfoStorage: UserInfoStorage by inject()

    private var currentProduct: MarkdownTypedProduct? = null
    private var isExpirationDateTask: Boolean = false
    private var isFromBasket: Boolean = false
    private var isInitialProductReady: Boolean = false
    private var originalProduct: MarkdownTypedProduct? = null
    // Sets keep each created markdown only once, even if it is added more than once.
    private val markdownsCreated = mutableSetOf<MarkdownInGK>()
    private val currentMarkdownsCreated = mutableSetOf<MarkdownInGK>()

    // "scanHardware" must stay unique among this component's child context keys.
    private val scanHardwareComponent: DefaultScanHardwareComponent = DefaultScanHardwareComponent(
        childContext("scanHardware")
    )

    init {
        launch {
            // Scans are collected only while the screen is resumed. Collection stops on pause and
            // starts again on the next resume.
            repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                scanHardwareComponent.scanEvents.collect { event ->
                    if (!isScanInFlight) {
                        val scan = when (event) {
                            is ScanEvent.BarcodeScan -> event.qrCode
                            is ScanEvent.RfidScan -> event.rfid
                            else -> null
                        }

                        // Events other than barcode or RFID, and empty codes, are ignored and
                        // never set the loading state.
                        if (!scan.isNullOrEmpty()) {
                            storeState {
                                copy(
                                    isLoading = true,
                                    warningText = null
                                )
                            }
                            isScanInFlight = true

                            when {
                                // The code-scan check runs before the simple-scan check. A code
                                // that passes both only takes this branch.
                                detailScanChecker.isCodeScan(scan) -> {
                                    val matchesExisting = detailScanChecker.matchesExistingProduct(
                                        gtinCode = scan
                                    )

                                    if (matchesExisting) {
                                        // The quantity is raised by one from the stored basket
                                        // product, not from currentProduct.
                                        val product = loadMarkdownTypedProductUseCase(id = markdownBasketProductId)

                                        if (product != null) {
                                            val tempProduct = product.copy(
                                                name = product.name,
                                                price = product.price
                                            )
                                            // This branch resets originalProduct on every matching
                                            // scan. The simple-scan branch keeps the first one it
                                            // gets.
                                            originalProduct = tempProduct
                                            currentProduct = tempProduct.copy(
                                                quantity = tempProduct.quantity.inc()
                                            )

                                            storeState {
                                                copy(
                                                    product = currentProduct,
                                                    saveButtonIsEnabled = quantityWasChanged(),
                                                    warningText = null,
                                                    isLoading = false
                                                )
                                            }
                                        } else {
                                            // The flag is cleared before the reload so it does not
                                            // stay set while loadData runs.
                                            isScanInFlight = false
                                            loadData()
                                        }
                                    } else {
                                        storeState {
                                            copy(
                                                warningText = "Этой позиции нет в категории"
                                            )
                                        }
                                        // isLoading is left true here and cleared only after the
                                        // when block.
                                        isScanInFlight = false
                                    }
                                }

                                detailScanChecker.isSimpleScan(scan) -> {
                                    // The first simple scan goes through the expiration-dates
                                    // path. Only after that do simple scans add one to the
                                    // quantity.
                                    if (isInitialProductReady) {
                                        val product = loadMarkdownTypedProductUseCase(markdownBasketProductId)

                                        if (product != null) {
                                            // Only the first loaded product is kept, so later
                                            // scans do not replace it.
                                            originalProduct = originalProduct ?: product

                                            val increasedProduct = product.copy(
                                                quantity = product.quantity.inc()
                                            )
                                            currentProduct = increasedProduct

                                            storeState {
                                                copy(
                                                    product = increasedProduct,
                                                    isLoading = false,
                                                    warningText = null,
                                                    saveButtonIsEnabled = quantityWasChanged()
                                                )
                                            }
                                        } else {
                                            // If the basket product cannot be loaded, the screen
                                            // shows the error state instead of a quantity.
                                            storeDataAsError(Throwable())
                                        }
                                    } else {
                                        val expirationPayload = expirationDatePayload
                                        val basketProduct = loadMarkdownTypedProductUseCase(markdownBasketProductId)

                                        // If there is no expiration payload or no basket product,
                                        // nothing changes. isInitialProductReady stays false, so
                                        // the next simple scan takes this path again.
                                        if (expirationPayload != null && basketProduct != null) {
                                            val updatedProduct = handleExpirationDatesScan(
                                                mdlpCode = scan,
                                                product = basketProduct
                                            )
                                            currentProduct = updatedProduct
                                            // After this, simple scans take the increment path.
                                            isInitialProductReady = true

                                            storeState {
                                                copy(
                                                    isLoading = false,
                                                    quantityIncrementButtonVisible = true,
                                                    quantityDecrementButtonVisible = true,
                                                    product = updatedProduct
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // This runs after every branch, including the warning branch and a
                            // scan that matches neither check. So the flag is always cleared and
                            // loading always ends once a scan has been handled.
                            isScanInFlight = false
                            storeState {
                                copy(isLoading = false)
                            }
                        }
                    }
                }
            }
        }
        // Data is loaded on the first start only, not on every restart of the lifecycle.
        lifecycle.doOnStart(isOneTime = true) {
            loadData()
        }
    }

    companion object {
        private const val EXPIRATION_DATES_NEW_FIELDS_PD = "EXPIRATION_DATES_NEW_FIELDS_PD"
    }

}
