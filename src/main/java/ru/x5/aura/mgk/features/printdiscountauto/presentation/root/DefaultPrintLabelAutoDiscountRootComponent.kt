/*
 * Runs navigation for the automatic discount label printing flow on a Decompose child stack that
 * starts on the label-printing screen and pushes a scanner screen on top when that screen asks for
 * one. Back presses pop one entry, and only when nothing can be popped is the outer onBack called.
 * A scan result pops the scanner, then the first barcode is posted as an intent to the
 * label-printing component that is active again. Configurations are serializable, so the stack can
 * be saved and restored.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.DefaultPrintLabelAutoDiscountComponent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.PrintLabelAutoDiscountComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope

class DefaultPrintLabelAutoDiscountRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : PrintLabelAutoDiscountRootComponent,
    ComponentContext by componentContext {

    override val scope: Scope by componentScope()

    private val navigation = StackNavigation<Config>()

    /**
     * System back is handled by the stack itself, and Config.serializer() lets the saved stack be
     * rebuilt through createChild.
     */
    private val stack: Value<ChildStack<Config, PrintLabelAutoDiscountRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.PrintLabelAutoDiscount,
            handleBackButton = true,
            childFactory = ::createChild,
        )
    override val childStack: Value<ChildStack<*, PrintLabelAutoDiscountRootComponent.Child>> =
        stack

    /**
     * Pops the top entry if there are at least two; the completion callback compares sizes, so
     * [PrintLabelAutoDiscount, Scanner] becomes [PrintLabelAutoDiscount] without onBack, while a
     * lone [PrintLabelAutoDiscount] stays unchanged and onBack leaves the feature.
     */
    override fun onBackClicked() {
        navigation.navigate({ stack ->
            if (stack.size > 1) {
                stack.dropLast(1)
            } else {
                stack
            }
        }, { newStack, oldStack ->
            val isSuccess = newStack.size < oldStack.size
            if (!isSuccess) {
                onBack()
            }
        })
    }

    // region Child Component Factory
    private fun createChild(config: Config, componentContext: ComponentContext) =
        when (config) {
            Config.PrintLabelAutoDiscount -> {
                PrintLabelAutoDiscountRootComponent.Child.PrintLabelAutoDiscountChild(
                    createPrintLabelAutoDiscountComponent(componentContext)
                )
            }

            is Config.Scanner -> {
                PrintLabelAutoDiscountRootComponent.Child.ScannerChild(
                    scannerComponent(componentContext, config.settings)
                )
            }
        }

    private fun createPrintLabelAutoDiscountComponent(componentContext: ComponentContext): PrintLabelAutoDiscountComponent {
        return DefaultPrintLabelAutoDiscountComponent(
            componentContext = componentContext,
        ) { route ->
            when (route) {
                PrintLabelAutoDiscountComponent.Route.Back -> onBackClicked()
                is PrintLabelAutoDiscountComponent.Route.OpenScanner -> {
                    // Appends a Scanner entry on every OpenScanner route, with settings built from
                    // that route; nothing has to happen after the push.
                    navigation.navigate({ stack ->
                        stack + Config.Scanner(
                            printLabelAutoDiscountComponentScannerSettings(
                                route
                            )
                        )
                    }, { _, _ -> })
                }
            }

        }
    }

    private fun scannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings,
    ): DefaultScannerComponent {
        // The scanner's own back action reuses onBackClicked, so it pops the scanner rather than
        // leaving the feature.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            settings = settings
        ) { barcodes ->
            navigation.navigate({ stack ->
                if (stack.size > 1) {
                    stack.dropLast(1)
                } else {
                    stack
                }
            }, { newStack, oldStack ->
                val isSuccess = newStack.size < oldStack.size
                if (!isSuccess) {

                }

                // This runs in the completion callback, after the pop, so the active child is the
                // label-printing screen again and can receive the intent; an empty barcode list,
                // or an active child of another type, posts nothing, and any barcodes after the
                // first are ignored.
                barcodes.firstOrNull()?.let { barcode ->
                    val instance = childStack.value.active.instance
                    val child =
                        instance as? PrintLabelAutoDiscountRootComponent.Child.PrintLabelAutoDiscountChild

                    child?.component?.postIntent(
                        PrintLabelAutoDiscountComponent.Intent.BarcodeScanned(
                            barcode.value
                        )
                    )

                }

            })
        }
    }

    /**
     * Limits scanning to product or price-tag formats and turns on manual entry, while the title,
     * manual-entry title and wrong-format message come from the route.
     */
    private fun printLabelAutoDiscountComponentScannerSettings(openScanBarcode: PrintLabelAutoDiscountComponent.Route.OpenScanner) =
        ScannerSettings(
            false,
            UiBarcodeFormat.PRODUCT_OR_PRICE_TAG,
            openScanBarcode.wrongBarcodeFormatMessage,
            title = openScanBarcode.title,
            isManualEnterEnabled = true,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
        )

    // endregion

    @Serializable
    private sealed interface Config {
        @Serializable
        data object PrintLabelAutoDiscount : Config
        // The settings are stored in the configuration, so ScannerSettings must be serializable
        // for the stack to be saved.
        @Serializable
        class Scanner(val settings: ScannerSettings) : Config
    }
}
