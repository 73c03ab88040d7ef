/*
 * Coordinates a reclamation flow on a Decompose child stack. Factory methods build the child
 * screens: creation, incoming list, alcohol box and several scanners. Each screen's route callback
 * either pushes a new config or pops through the one shared navigation object. A scanner is pushed
 * over the screen that needs it; when a scan finishes, the scanner pops itself, and only in the
 * pop's completion callback are the barcodes handed to the screen that is on top again. That
 * screen is found through typed getters on stack.active, which return null when a different child
 * is on top, so delivery is then skipped.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.DefaultReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.DefaultReclamationIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.ReclamationIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.DefaultReclamationAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.ReclamationAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

/**
 * Implements ReclamationsRootComponent and forwards every ComponentContext member to delegate, so
 * lifecycle and state handling come from the context passed in by the parent.
 */
class DefaultReclamationsRootComponent(
    private val delegate: ComponentContext,
) : ReclamationsRootComponent,
    ComponentContext by delegate {

    /**
     * Single navigation source shared by every factory and route handler; every push and pop in
     * this flow goes through it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Resolves to the quality positions child only while it is the top of the stack; any other
     * active child yields null.
     */
    private val qualityPositionsComponent: ReclamationQualityPositionsComponent?
        get() = (stack.active.instance as? Child.ReclamationQualityPositions)?.component

    /**
     * onScanDone pops first and delivers barcodes in the pop completion callback, when the boxes
     * screen below is active again, so the getter finds it. Reading the getter before popping
     * would see the scanner as active and return null.
     */
    private fun createQuantityPositionAlcoholBoxesScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = scannerSettings(),
            onScanDone = { barcodes -> navigation.pop { quantityPositionAlcoholBoxesComponent?.handleBarcodes(barcodes) } }
        )
    }

    /**
     * When anything other than the boxes child is on top, this is null and the barcodes above are
     * dropped without error.
     */
    private val quantityPositionAlcoholBoxesComponent: ReclamationQuantityPositionAlcoholBoxesComponent?
        get() = (stack.active.instance as? Child.QuantityPositionAlcoholBoxes)?.component

    private fun createReclamationIncomingsListComponent(
        componentContext: ComponentContext,
    ): ReclamationIncomingsListComponent {
        // Back goes through onBackClicked instead of popping directly; ShowScanner pushes a
        // scanner over this list, and SearchFinish closes the list.
        return DefaultReclamationIncomingsListComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is ReclamationIncomingsListComponent.Route.Back -> onBackClicked()
                    is ReclamationIncomingsListComponent.Route.ShowScanner -> navigation.push(
                        Config.ReclamationIncomingsListScanner
                    )
                    is ReclamationIncomingsListComponent.Route.SearchFinish -> {
                        // The receipt is delivered after the pop, so it reaches the creation
                        // screen that pushed this list through SelectIncoming. If a different
                        // screen is below, the safe call skips it.
                        navigation.pop { reclamationCreationComponent?.onIncomingSelected(route.receipt) }
                    }
                }
            }
        )
    }

    /**
     * Scanner over the incomings list; after the pop, barcodes go to the list's handleBarcode, not
     * handleBarcodes as on the other screens.
     */
    private fun createReclamationIncomingsListScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = reclamationIncomingsScannerSettings(),
            onScanDone = { barcodes -> navigation.pop { reclamationIncomingsListComponent?.handleBarcode(barcodes) } }
        )
    }

    /**
     * Pause is enabled for this scanner; each call builds a new settings object.
     */
    private fun reclamationIncomingsScannerSettings(): ScannerSettings =
        ScannerSettings(pauseEnabled = true)

    private val reclamationIncomingsListComponent: ReclamationIncomingsListComponent?
        get() = (stack.active.instance as? Child.ReclamationIncomingsList)?.component

    /**
     * Same pop-then-deliver order: barcodes go to deleteTobaccoStampsComponent as it resolves once
     * the scanner is off the stack.
     */
    private fun createDeleteTobaccoStampScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = scannerSettings(),
            onScanDone = { barcodes -> navigation.pop { deleteTobaccoStampsComponent?.handleBarcodes(barcodes) } }
        )
    }

    private fun createReclamationCreationComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        pallet: ReceiptPosition,
        reclamation: Reclamation,
    ): ReclamationCreationComponent {
        // Routes are passed as a function reference, so all creation routes are handled in
        // onReclamationCreationRoute.
        return DefaultReclamationCreationComponent(
            receipt = receipt,
            pallet = pallet,
            reclamation = reclamation,
            componentContext = componentContext,
            onRoute = ::onReclamationCreationRoute,
        )
    }

    private val reclamationCreationComponent: ReclamationCreationComponent?
        get() = (stack.active.instance as? Child.ReclamationCreation)?.component

    /**
     * SelectIncoming and SelectPallet push screens over the creation screen. OpenResultScreen pops
     * the creation screen itself and only then passes the route to onReclamationResultRoute, so
     * that handler runs with creation already gone from the stack.
     */
    private fun onReclamationCreationRoute(route: ReclamationCreationComponent.Route) {
        when (route) {
            is ReclamationCreationComponent.Route.Back -> onBackClicked()
            is ReclamationCreationComponent.Route.SelectIncoming -> navigation.push(Config.ReclamationIncomingsList)
            is ReclamationCreationComponent.Route.SelectPallet -> navigation.push(
                Config.ReclamationPalletSelection(route.receipt, route.reclamation)
            )
            is ReclamationCreationComponent.Route.OpenResultScreen -> navigation.pop { onReclamationResultRoute(route) }
        }
    }

    /**
     * Barcodes reach addAlcoholStampsComponent only after the scanner is popped, when the screen
     * beneath is active.
     */
    private fun createQuantityAddAlcoholStampScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = scannerSettings(),
            onScanDone = { barcodes ->
                navigation.pop { addAlcoholStampsComponent?.handleBarcodes(barcodes) }
            }
        )
    }

    /**
     * Typed lookup of the quality position info child; null unless it is the active child.
     */
    private val qualityPositionInfoComponent: ReclamationQualityPositionInfoComponent?
        get() = (stack.active.instance as? Child.QualityPositionInfo)?.component

    private fun createReclamationAlcoholBoxComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation,
        pallet: ReclamationPallet,
        position: ReclamationPalletPosition,
        box: ReclamationPalletBox,
    ): ReclamationAlcoholBoxComponent {
        // Reclamation, pallet, position and box are passed to the box screen as received. Its
        // ShowScanner route pushes the box scanner, which feeds barcodes back to this screen.
        return DefaultReclamationAlcoholBoxComponent(
            componentContext = componentContext,
            reclamation = reclamation,
            pallet = pallet,
            position = position,
            box = box,
            onRoute = { route ->
                when (route) {
                    is ReclamationAlcoholBoxComponent.Route.Back -> onBackClicked()
                    is ReclamationAlcoholBoxComponent.Route.ShowScanner -> navigation.push(Config.ReclamationAlcoholBoxScanner)
                }
            }
        )
    }

    private fun createReclamationAlcoholBoxScannerComponent(componentContext: ComponentContext): ScannerComponent {
        // Pause-enabled scanner whose results return to the alcohol box screen after popping.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = reclamationAlcoholBoxScannerSettings(),
            onScanDone = { barcodes -> navigation.pop { reclamationAlcoholBoxComponent?.handleBarcodes(barcodes) } }
        )
    }

    /**
     * Same values as reclamationIncomingsScannerSettings, but a separate function, so changing one
     * leaves the other scanner unchanged.
     */
    private fun reclamationAlcoholBoxScannerSettings(): ScannerSettings =
        ScannerSettings(pauseEnabled = true)

    /**
     * Null unless the alcohol box child is active, which is the case right after its scanner has
     * been popped.
     */
    private val reclamationAlcoholBoxComponent: ReclamationAlcoholBoxComponent?
        get() = (stack.active.instance as? Child.ReclamationAlcoholBox)?.component

}
