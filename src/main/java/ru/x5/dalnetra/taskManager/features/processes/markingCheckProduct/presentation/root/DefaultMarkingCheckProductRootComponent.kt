/*
 * Runs a back-stack flow for checking marked products. It starts on a scanner limited to
 * DATA_MATRIX codes, and each scan result leads to a product screen for the scanned code. A
 * Decompose child stack of serializable Config entries is turned into scanner or product children
 * by child(), and every change to the stack goes through the single navigation object. A back
 * press pops one entry, and the outer onBack is called only when a single entry is left.
 * Completing a product resets the stack to one fresh scanner.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.root

import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__manually_enter
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__scanner_title
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__scanner_wrong_barcode_format_message
import evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources.marking_check_product__scanner_wrong_barcode_format_title
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product.DefaultProductComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product.ProductComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.DefaultScanComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent

@Deprecated("")
class DefaultMarkingCheckProductRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : MarkingCheckProductRootComponent, ComponentContext by componentContext {

    /**
     * Stack entries are serialized so the stack can be saved and restored, which requires
     * ScannerSettings to be serializable as well. Product keeps only the barcode string, while
     * Scanner keeps the whole settings object.
     */
    @Serializable
    private sealed interface Config {

        @Serializable
        data class Product(val barcode: String) : Config

        @Serializable
        data class Scanner(val settings: ScannerSettings) : Config
    }

    private val navigation = StackNavigation<Config>()

    /**
     * Building the initial scanner settings blocks construction until the string resources are
     * loaded. With handleBackButton enabled, Decompose pops system back presses itself while more
     * than one entry exists.
     */
    override val stack: Value<ChildStack<*, MarkingCheckProductRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Scanner(markingCheckScannerSettings()),
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * The size comparison in onComplete decides who handles back. [Scanner, Product] becomes
     * [Scanner], and since 1 < 2 the press is handled here. [Scanner] stays unchanged, and since 1
     * < 1 is false, the press is passed to onBack so the whole flow closes.
     */
    override fun onBackClicked() {
        navigation.navigate(
            transformer = { stack ->
                if (stack.size > 1) {
                    stack.dropLast(1)
                } else {
                    stack
                }
            },
            onComplete = { newStack, oldStack ->
                val canHandleBack = newStack.size < oldStack.size
                if (canHandleBack.not()) {
                    onBack()
                }
            }
        )
    }

    /**
     * Each child is built with the ComponentContext the stack creates for its entry, so the
     * child's lifecycle follows that entry.
     */
    private fun child(config: Config, componentContext: ComponentContext): MarkingCheckProductRootComponent.Child {
        return when (config) {

            is Config.Product -> MarkingCheckProductRootComponent.Child.Product(
                component = productComponent(componentContext, config.barcode)
            )

            is Config.Scanner -> MarkingCheckProductRootComponent.Child.Scanner(
                component = scannerComponent(componentContext, config.settings)
            )
        }
    }

    /**
     * Back routes reuse onBackClicked, and Product and Scanner routes push a new entry on top of
     * the current stack.
     */
    private fun scanComponent(componentContext: ComponentContext): ScanComponent =
        DefaultScanComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    ScanComponent.Route.Back -> onBackClicked()
                    is ScanComponent.Route.Product ->
                        navigation.navigate(
                            transformer = { stack -> stack + Config.Product(route.barcode) },
                            onComplete = { _, _ -> },
                        )

                    is ScanComponent.Route.Scanner ->
                        navigation.navigate(
                            transformer = { stack -> stack + Config.Scanner(route.settings) },
                            onComplete = { _, _ -> },
                        )
                }
            }
        )

    /**
     * The product screen receives the barcode stored in its Config.Product entry, and its routes
     * decide where the flow goes next.
     */
    private fun productComponent(componentContext: ComponentContext, barcode: String): ProductComponent =
        DefaultProductComponent(
            componentContext = componentContext,
            barcode = barcode,
            onRoute = { route ->
                when (route) {
                    ProductComponent.Route.Back -> onBackClicked()
                    is ProductComponent.Route.Scanner -> {
                        // The new scanner is pushed above the product, so backing out of it
                        // returns to that product.
                        navigation.navigate(
                            transformer = { stack -> stack + Config.Scanner(route.settings) },
                            onComplete = { _, _ -> },
                        )
                    }

                    is ProductComponent.Route.Marks -> Unit
                    // This route and the Marks route above leave the stack unchanged.
                    ProductComponent.Route.GkAuth -> Unit
                    ProductComponent.Route.Complete -> {
                        // Маршрутизируем на сканирование следующей марки
                        val configurations = listOf(Config.Scanner(markingCheckScannerSettings()))
                        // The transformer ignores the current stack and returns a one-entry list,
                        // so at any depth the stack collapses to a single scanner with freshly
                        // built settings.
                        navigation.navigate(
                            transformer = { configurations },
                            onComplete = { _, _ -> },
                        )
                    }
                }
            }
        )

    /**
     * Scanner back presses go through onBackClicked, so the scanner follows the same pop-or-exit
     * rule. A result is handled in two steps: the scanner entry is popped, and then a product
     * entry is pushed.
     */
    private fun scannerComponent(componentContext: ComponentContext, settings: ScannerSettings): DefaultScannerComponent =
        DefaultScannerComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            settings = settings,
            onResult = { barcodes ->
                // Закрываем сканер
                navigation.navigate(
                    transformer = { stack ->
                        if (stack.size > 1) {
                            // From the initial [Scanner], nothing is popped and the product is
                            // pushed, giving [Scanner, Product]. From [Scanner, Product, Scanner],
                            // the scanner is popped and a new product is pushed, giving [Scanner,
                            // Product, Product]. Only the first returned barcode is used, and an
                            // empty string is passed when none came back.
                            stack.dropLast(1)
                        } else {
                            // The last entry is kept because a child stack can't be empty.
                            stack
                        }
                    },
                    onComplete = { _, _ ->
                        // The product screen is opened whether or not the scanner was popped
                        val barcode = barcodes.firstOrNull()?.value ?: ""
                        navigation.navigate(
                            transformer = { stack -> stack + Config.Product(barcode) },
                            onComplete = { _, _ -> },
                        )
                    }
                )
            }
        )

    /**
     * runBlocking blocks the calling thread until every string has loaded. The function runs at
     * construction and again on each Complete route, and each call builds a new ScannerSettings.
     */
    private fun markingCheckScannerSettings(): ScannerSettings =
        runBlocking {
            // Only DATA_MATRIX codes are accepted; a code comes from the camera or from manual input.
            ScannerSettings(
                availableBarcodeFormats = listOf(UiBarcodeFormat.DATA_MATRIX),
                title = getString(Res.string.marking_check_product__scanner_title),
                wrongBarcodeFormatMessage = getString(Res.string.marking_check_product__scanner_wrong_barcode_format_message),
                wrongBarcodeFormatTitle = getString(Res.string.marking_check_product__scanner_wrong_barcode_format_title),
                manualEnterTitle = getString(Res.string.marking_check_product__manually_enter),
                isManualEnterEnabled = true,
            )
        }
}
