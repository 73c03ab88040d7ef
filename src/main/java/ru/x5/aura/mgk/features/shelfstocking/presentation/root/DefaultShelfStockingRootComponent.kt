/*
 * Hosts the shelf stocking feature as a Decompose child stack that starts on either the home
 * screen or directly on the shelf stocking screen, depending on whether an operation is supplied.
 * Each child's route callback is translated here into stack pushes, pops or calls to the parent's
 * callbacks. The scanner is pushed on top of shelf stocking, and its result is delivered back to
 * that screen only after the scanner entry is popped. Back presses pop one entry at a time and
 * hand control to the parent only when a single entry remains.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.root

import ru.x5.aura.mgk.features.shelfstocking.presentation.root.ShelfStockingRootComponent.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.DefaultShelfStockingHomeComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ShelfStockingHomeComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.DefaultShelfStockingPlacementListComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ShelfStockingPlacementListComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.DefaultShelfStockingComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ShelfStockingComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

internal class DefaultShelfStockingRootComponent(
    componentContext: ComponentContext,
    initialOperation: Operation? = null,
    initialBarcode: String? = null,
    receiptDocumentNumber: String? = null,
    palletNumber: String? = null,
    closeOnSuccessfulBinding: Boolean = false,
    private val onBack: () -> Unit,
    private val onBindingSucceeded: () -> Unit = {},
) : ShelfStockingRootComponent,
    ComponentContext by componentContext {

    // Single navigation source for the stack; every push and pop in this class goes through it.
    private val navigation = StackNavigation<Config>()

    // Configurations are serialized so the stack can be saved and restored; handleBackButton lets
    // Decompose pop entries on the system back press.
    override val stack: Value<ChildStack<*, Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = if (initialOperation != null) {
                // The receipt, pallet, barcode and close flag are only carried when the feature
                // opens straight on shelf stocking; screens pushed from home get the defaults.
                Config.ShelfStocking(
                    operation = initialOperation,
                    initialBarcode = initialBarcode,
                    receiptDocumentNumber = receiptDocumentNumber,
                    palletNumber = palletNumber,
                    closeOnSuccessfulBinding = closeOnSuccessfulBinding,
                )
            } else {
                Config.Home
            },
            handleBackButton = true,
            childFactory = ::child,
        )

    // Pops the top entry, or notifies the parent when nothing can be popped. For example, [Home,
    // ShelfStocking] becomes [Home] with onBack not called, while [Home] stays unchanged, so
    // onBack is called.
    override fun onBackClicked() {
        navigation.navigate(
            transformer = { stack -> if (stack.size > 1) stack.dropLast(1) else stack },
            onComplete = { newStack, oldStack ->
                val isStackChanged = newStack.size < oldStack.size
                if (!isStackChanged) onBack()
            },
        )
    }

    private fun child(config: Config, componentContext: ComponentContext): Child {
        return when (config) {
            is Config.Home -> Child.Home(createHomeComponent(config, componentContext))
            is Config.ShelfStocking -> Child.ShelfStocking(createShelfStockingComponent(config, componentContext))
            // The scanner config is a data object, so it is matched by equality rather than with
            // is.
            Config.ShelfStockingScanner -> Child.ShelfStockingScanner(createShelfStockingScannerComponent(componentContext))
            is Config.PlacementList -> Child.PlacementList(createPlacementListComponent(config, componentContext))
        }
    }

    // Pushes a new shelf stocking entry carrying only the chosen operation, so receipt, pallet and
    // barcode stay null and closeOnSuccessfulBinding stays false.
    private fun goToShelfStocking(operation: Operation) {
        navigation.navigate(
            transformer = { it + Config.ShelfStocking(operation = operation) },
            onComplete = { _, _ -> },
        )
    }

    private fun goToPlacementList() {
        navigation.navigate(
            transformer = { it + Config.PlacementList },
            onComplete = { _, _ -> },
        )
    }

    // The config parameter is not read; the home screen depends only on its context and route
    // callback.
    private fun createHomeComponent(
        config: Config.Home,
        componentContext: ComponentContext,
    ) = DefaultShelfStockingHomeComponent(componentContext) { route ->
        when (route) {
            // Home's back route goes through the same pop-or-exit logic as the root's own back
            // handling.
            ShelfStockingHomeComponent.Route.Back -> onBackClicked()
            is ShelfStockingHomeComponent.Route.OpenShelfStocking -> goToShelfStocking(route.operation)
            ShelfStockingHomeComponent.Route.OpenPlacementList -> goToPlacementList()
        }
    }

    private fun createPlacementListComponent(
        config: Config.PlacementList,
        componentContext: ComponentContext,
    ) = DefaultShelfStockingPlacementListComponent(componentContext) { route ->
        when (route) {
            ShelfStockingPlacementListComponent.Route.Back -> onBackClicked()
        }
    }

    // Every field of the config is forwarded, so a restored stack rebuilds the screen with the
    // same receipt, pallet, barcode and close flag.
    private fun createShelfStockingComponent(
        config: Config.ShelfStocking,
        componentContext: ComponentContext,
    ) = DefaultShelfStockingComponent(
        componentContext = componentContext,
        operation = config.operation,
        receiptDocumentNumber = config.receiptDocumentNumber,
        palletNumber = config.palletNumber,
        initialBarcode = config.initialBarcode,
        closeOnSuccessfulBinding = config.closeOnSuccessfulBinding,
    ) { route ->
        when (route) {
            ShelfStockingComponent.Route.Back -> onBackClicked()
            // Pushes the scanner above shelf stocking; the scanner's callbacks below rely on it
            // being the top entry.
            ShelfStockingComponent.Route.Scan -> navigation.navigate(transformer = { it + Config.ShelfStockingScanner }, onComplete = { _, _ -> })
            // Only the parent is notified here; the stack itself is left as it is.
            ShelfStockingComponent.Route.BindingSucceeded -> onBindingSucceeded()
        }
    }

    // Both scanner callbacks pop the scanner. Unlike onBackClicked, a single-entry stack is left
    // unchanged without notifying the parent.
    private fun createShelfStockingScannerComponent(componentContext: ComponentContext): ScannerComponent {
        // The scanner is created with default ScannerSettings.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.navigate(
                    transformer = { stack -> if (stack.size > 1) stack.dropLast(1) else stack },
                    onComplete = { _, _ -> },
                )
            },
            settings = ScannerSettings(),
            onResult = { barcodes ->
                navigation.navigate(
                    transformer = { stack -> if (stack.size > 1) stack.dropLast(1) else stack },
                    // The first scanned barcode is handed to the shelf stocking screen after the scanner closes
                    onComplete = { _, _ ->
                        barcodes.firstOrNull()?.let { barcode ->
                            shelfStockingComponent?.postIntent(ShelfStockingComponent.Intent.BarcodeScanned(barcode = barcode.value))
                        }
                    },
                )
            },
        )
    }

    // Resolves to null whenever the top entry is not the shelf stocking screen.
    private val shelfStockingComponent: ShelfStockingComponent?
        get() {
            // This reads the active entry at call time. The scan result handler therefore calls it
            // from onComplete, after the pop, when shelf stocking is on top again; before the pop
            // the scanner is active and this would yield null.
            val child = stack.active.instance
            return (child as? Child.ShelfStocking)?.component
        }

    // These variants are what gets saved and restored for the stack, so their fields must stay
    // serializable.
    @Serializable
    private sealed interface Config {

        @Serializable
        data object Home : Config

        /**
         * The defaults mirror the root constructor's defaults, so an entry pushed with only an
         * operation behaves like opening the feature with just that operation.
         */
        @Serializable
        data class ShelfStocking(
            val operation: Operation,
            val initialBarcode: String? = null,
            val receiptDocumentNumber: String? = null,
            val palletNumber: String? = null,
            val closeOnSuccessfulBinding: Boolean = false,
        ) : Config

        @Serializable
        data object ShelfStockingScanner : Config

        @Serializable
        data object PlacementList : Config
    }
}
