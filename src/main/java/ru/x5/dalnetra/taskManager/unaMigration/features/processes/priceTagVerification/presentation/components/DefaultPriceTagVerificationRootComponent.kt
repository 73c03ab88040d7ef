/*
 * Runs a price tag check as a stack of screens: a scanner, the verification screen, price tag
 * printing and layout selection. Each screen is described by a serializable Config, and `child`
 * turns each Config into a live child component. The flow starts on the scanner. Its first scan
 * replaces the scanner with the verification screen. After that, the scanner, printing and layout
 * screens are pushed on top of verification. When one of them finishes, it pops itself and sends
 * its result to the verification screen that is then on top. A back action with nothing left to
 * pop leaves the flow through `onBack`.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString

import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__enter_barcode_or_plu
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__scan_product_or_price_barcode

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

@Deprecated("")
internal class DefaultPriceTagVerificationRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit
) : PriceTagVerificationRootComponent, ComponentContext by componentContext {

    /**
     * All push, pop and replace calls go through this one navigation, so `stack` always reflects
     * them.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack starts with a single scanner entry and an empty back stack, which
     * `scannerComponent` checks. Because handleBackButton is true, the system back button pops
     * entries before reaching `onBack`.
     */
    override val stack: Value<ChildStack<*, PriceTagVerificationRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Scanner(defaultScannerSettings()),
        handleBackButton = true,
        childFactory = ::child
    )

    override fun onBackClicked() {
        // The pop fails only when the active entry is the last one. In that case, leaving the flow
        // is handed to the owner through `onBack`.
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }

    /**
     * Each entry holds only the arguments its child needs. The entries are serializable so the
     * stack can be saved and rebuilt.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        class PriceTagVerification(val barcodes: List<UiBarcode>) : Config
        @Serializable
        class Scanner(val settings: ScannerSettings) : Config
        @Serializable
        class PrintPriceTag(val params: PrintPriceTagParams) : Config
        @Serializable
        class Layouts(val params: LayoutsSelectionParams) : Config
    }

    /**
     * Called by `childStack` whenever an entry needs a component, including when the stack is
     * rebuilt from saved configurations.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): PriceTagVerificationRootComponent.Child =
        when (config) {
            is Config.Layouts -> PriceTagVerificationRootComponent.Child.Layouts(
                component = printPriceTagLayouts(componentContext, config.params)
            )

            is Config.PriceTagVerification -> PriceTagVerificationRootComponent.Child.PriceTagVerification(
                component = priceTagVerificationComponent(componentContext, config.barcodes)
            )

            is Config.PrintPriceTag -> PriceTagVerificationRootComponent.Child.PrintPriceTag(
                component = printPriceTagComponent(componentContext, config.params)
            )

            is Config.Scanner -> PriceTagVerificationRootComponent.Child.Scanner(
                component = scannerComponent(componentContext, config.settings)
            )
        }

    private fun priceTagVerificationComponent(
        componentContext: ComponentContext,
        barcodes: List<UiBarcode>
    ): PriceTagVerificationComponent = DefaultPriceTagVerificationComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {
                // On the root, this leaves the flow. Under a pushed screen, it pops that screen.
                PriceTagVerificationComponent.Route.Back -> onBackClicked()
                // Finishing is handled exactly like Back.
                PriceTagVerificationComponent.Route.Finish -> onBackClicked()
                is PriceTagVerificationComponent.Route.Gallery -> Unit
                is PriceTagVerificationComponent.Route.Layouts -> {
                    // Layouts sits above verification. Its result comes back through the pop
                    // callback in `printPriceTagLayouts`.
                    navigation.push(Config.Layouts(route.params))
                }

                is PriceTagVerificationComponent.Route.PrintPriceTag -> {
                    // PrintPriceTag sits above verification. Its result comes back through the pop
                    // callback in `printPriceTagComponent`.
                    navigation.push(Config.PrintPriceTag(route.params))
                }
                PriceTagVerificationComponent.Route.Scan -> {
                    // The new scanner is pushed over verification, so the back stack is not empty.
                    // Its result therefore takes the pop branch in `scannerComponent`.
                    navigation.push(Config.Scanner(defaultScannerSettings()))
                }

            }
        },
        barcodes = barcodes
    )

    /**
     * The same factory serves both the root scanner and scanners pushed later. `onResult` tells
     * them apart by the back stack.
     */
    private fun scannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBack = this::onBackClicked,
        settings = settings,
        onResult = { barcodes ->
            if (stack.value.backStack.isEmpty()) {
                // An empty back stack means this is the starting scanner. Replacing it makes
                // verification the root, holding the first barcodes, so a later back from
                // verification leaves the flow.
                navigation.replaceCurrent(Config.PriceTagVerification(barcodes))
            } else {
                // Here the scanner was pushed from verification. After the pop, verification is
                // active again and receives the barcodes as an intent, not a new screen. If the
                // active child is not verification, the `as?` cast yields null and the barcodes
                // are dropped.
                navigation.pop { _ ->
                    val verificationComponent =
                        stack.value.active.instance as? PriceTagVerificationRootComponent.Child.PriceTagVerification
                    // The barcodes go to the verification component that already exists, so its
                    // state is kept.
                    verificationComponent?.component?.postIntent(
                        PriceTagVerificationComponent.Intent.ScanResult(barcodes)
                    )
                }
            }
        }
    )

    private fun printPriceTagComponent(
        componentContext: ComponentContext,
        params: PrintPriceTagParams
    ): PrintPriceTagRootComponent = DefaultPrintPriceTagRootComponent(
        componentContext = componentContext,
        params = params,
        onPrintResult = {
            navigation.pop { _ ->
                val verificationComponent =
                    stack.value.active.instance as? PriceTagVerificationRootComponent.Child.PriceTagVerification
                // The print outcome reaches verification only if it is the active child after the
                // pop; otherwise it is dropped.
                verificationComponent?.component?.postIntent(
                    PriceTagVerificationComponent.Intent.PrintResult(it)
                )
            }
        },
        onBack = this::onBackClicked
    )

    private fun printPriceTagLayouts(
        componentContext: ComponentContext,
        params: LayoutsSelectionParams
    ): LayoutSelectionComponent = DefaultLayoutSelectionComponent(
        componentContext = componentContext,
        params = params,
        onResult = {
            navigation.pop { _ ->
                val verificationComponent =
                    stack.value.active.instance as? PriceTagVerificationRootComponent.Child.PriceTagVerification
                // The chosen layout reaches verification only if it is the active child after the
                // pop; otherwise it is dropped.
                verificationComponent?.component?.postIntent(
                    PriceTagVerificationComponent.Intent.LayoutResult(it)
                )
            }
        },
        onRoute = { route ->
            when (route) {
                // This follows the same rule as `onBackClicked`: pop, or leave the flow at the
                // root.
                LayoutSelectionComponent.Route.Back -> onBackClicked()
                // This route is accepted but causes no navigation.
                LayoutSelectionComponent.Route.PrintSettings -> Unit
            }
        }
    )

    /**
     *  Initial configuration of scanner component
     *
     *  PriceTag verification start scanning of every symbology of barcode
     */
    private fun defaultScannerSettings(): ScannerSettings = runBlocking {
        // `getString` suspends, so the enclosing `runBlocking` holds the calling thread until both
        // strings are loaded. This happens when the stack is first set up and on every Scan route.
        ScannerSettings(
            isMultiScan = true,
            availableBarcodeFormats = UiBarcodeFormat.ALL_FORMATS,
            topAreaTitle = getString(Res.string.features_processes_price_tag_verification__scan_product_or_price_barcode),
            isManualEnterEnabled = true,
            manualEnterPlaceholder = getString(Res.string.features_processes_price_tag_verification__enter_barcode_or_plu)
        )
    }
}
