package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.Violation
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.DefaultExternalIncomingsPositionInfoAlcoholSetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.ExternalIncomingsPositionInfoAlcoholSetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.ExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations.DefaultExternalIncomingViolationsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations.ExternalIncomingViolationsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.DefaultInternalIncomingsPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations.DefaultTransportViolationsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations.TransportViolationsComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

/**
 * Root of the incomings flow. It keeps one back stack of Config entries, builds a child component
 * for each entry, and moves results from scanner screens back to the screen that opened them.
 */
class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
) : IncomingsRootComponent, ComponentContext by componentContext {

    /**
     * Every push and pop in this class goes through this single navigation. The pop callbacks
     * below depend on the stack order it keeps.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Returns the top child only if it is the pallets screen, otherwise null. Callers use a
     * null-safe call, so a result meant for another screen is dropped without any error.
     */
    private fun getInternalIncomingsPalletsComponent():
        InternalIncomingsPalletsComponent? {
        val child = stack.active.instance
        return when (child) {
            is IncomingsRootComponent.Child.InternalIncomingsPallets -> {
                child.component
            }
            else -> null
        }
    }

    private fun getExternalIncomingsPositionsComponent():
        ExternalIncomingsPositionsComponent? {
        val child = stack.active.instance
        return when (child) {
            is IncomingsRootComponent.Child.ExternalIncomingsPositions -> {
                child.component
            }
            else -> null
        }
    }

    /**
     * All scanner settings in this class are currently the same: the first flag is off and barcode
     * validation is on. Each screen has its own function so it can change alone.
     */
    private fun palletsScannerSettings(): ScannerSettings {
        return ScannerSettings(false, validateBarcode = true)
    }

    private fun getExternalIncomingsPositionAlcoholBoxComponent():
        ExternalIncomingsPositionAlcoholBoxComponent? {
        val child = stack.active.instance
        return when (child) {
            is IncomingsRootComponent.Child.ExternalIncomingsPositionAlcoholBox -> {
                child.component
            }
            else -> null
        }
    }

    private fun alcoholBoxScannerSettings(): ScannerSettings {
        return ScannerSettings(false, validateBarcode = true)
    }

    private fun cisScannerSettings(): ScannerSettings {
        return ScannerSettings(false, validateBarcode = true)
    }

    /**
     * The config is captured at creation and sent back with the barcodes. The box screen can then
     * tell which CIS scan request the result belongs to.
     */
    private fun createCisChildScannerComponent(
        componentContext: ComponentContext,
        config: Config.CisChildScanner,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBackClickedListener = {
                navigation.pop()
            },
            settings = cisScannerSettings(),
        ) { barcodes ->
            // The scanned codes are delivered once the scanner has left the stack
            navigation.pop {
                // This runs after the scanner entry is removed, so the active child is the screen
                // below it. If that screen is not the alcohol box screen, the barcodes are
                // discarded.
                getExternalIncomingsPositionAlcoholBoxComponent()?.onChildCisScanned(config, barcodes)
            }
        }
    }

    private fun createExternalIncomingPositionsScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBackClickedListener = {
                navigation.pop()
            },
            settings = palletsScannerSettings(),
        ) { barcodes ->
            navigation.pop {
                // Same ordering as the other scanners: the result goes to the now-active positions
                // screen, or nowhere if a different screen is on top.
                getExternalIncomingsPositionsComponent()?.onBarcodesScanned(barcodes)
            }
        }
    }

    private fun createIncomingsPalletsScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBackClickedListener = {
                navigation.pop()
            },
            settings = palletsScannerSettings(),
        ) { barcodes ->
            navigation.pop {
                // The result reaches the pallets screen only if it is directly under the scanner
                // that was just popped.
                getInternalIncomingsPalletsComponent()?.onBarcodesScanned(barcodes)
            }
        }
    }

    private fun incomingsHomeScannerSettings(): ScannerSettings {
        return ScannerSettings(false, validateBarcode = true)
    }

    private fun createIncomingsHomeScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBackClickedListener = {
                navigation.pop()
            },
            settings = incomingsHomeScannerSettings(),
        ) { barcodes ->
            navigation.pop {
                // Backing out of the scanner with onBackClickedListener pops without this
                // callback, so no barcodes are delivered.
                getIncomingsHomeComponent()?.onBarcodesScanned(barcodes)
            }
        }
    }

    /**
     * The receiptId is kept in the scanner's closure and passed back with the barcodes. The
     * pallets screen therefore gets the receipt the search started from.
     */
    private fun createIncomingsPalletsSearchScannerComponent(
        componentContext: ComponentContext,
        receiptId: Long
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBackClickedListener = {
                navigation.pop()
            },
            settings = palletsScannerSettings(),
        ) { barcodes ->
            navigation.pop {
                // This goes to onSearchBarcodesScanned, not onBarcodesScanned, so search scans and
                // ordinary pallet scans stay apart.
                getInternalIncomingsPalletsComponent()?.onSearchBarcodesScanned(receiptId, barcodes)
            }
        }
    }

    /**
     * Back is handled through onBackClicked, the same path as the Back routes of the other
     * children.
     */
    private fun printSettingsComponent(
        componentContext: ComponentContext
    ): DefaultPrintSettingsRootComponent {
        return DefaultPrintSettingsRootComponent(
            componentContext = componentContext,
            onBackClickedListener = ::onBackClicked
        )
    }

    /**
     * pallet and filteredPalletNumber default to null, so the screen can open without a
     * preselected pallet or a search filter.
     */
    private fun createInternalIncomingsPalletsComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        isArchive: Boolean,
        pallet: ReceiptPosition? = null,
        filteredPalletNumber: String? = null
    ): InternalIncomingsPalletsComponent {
        return DefaultInternalIncomingsPalletsComponent(
            componentContext = componentContext,
            onRouteListener = { route ->
                when (route) {
                    InternalIncomingsPalletsComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is InternalIncomingsPalletsComponent.Route.ShowScanner -> {
                        navigation.push(Config.IncomingsPalletsScanner)
                    }

                    is InternalIncomingsPalletsComponent.Route.OpenPalletPositions -> {
                        // The receipt comes from this component's creation arguments. The pallet
                        // and the scanned location come from the route.
                        navigation.push(
                            Config.InternalIncomingsPositions(
                                receipt = receipt,
                                pallet = route.pallet,
                                referenceLocation = route.barcode
                            )
                        )
                    }

                    is InternalIncomingsPalletsComponent.Route.Violations -> {
                        openViolationSelectBottomSheet(
                            positionId = route.palletId,
                            selectedViolationName = route.violationTypeName
                        )
                    }

                    is InternalIncomingsPalletsComponent.Route.PrintDocsSelect -> {
                        openPrintDocsSelectBottomSheet(
                            initialDocs = route.printDocs,
                            receiptId = route.receiptId
                        )
                    }

                    is InternalIncomingsPalletsComponent.Route.ShowTransportViolations -> {
                        // The archive flag here is read from the route, not from the isArchive
                        // argument given to this component.
                        goToTransportViolationsScreen(
                            route.receiptId,
                            route.isArchive
                        )
                    }

                    is InternalIncomingsPalletsComponent.Route.ShowSearchScreen -> {
                        handleShowSearchScreenFromPallets(
                            receiptId = route.receiptId,
                            unknownPalletNumber = route.unknownPalletNumber
                        )
                    }
                }
            },
            initReceipt = receipt,
            isArchive = isArchive,
            initPallet = pallet,
            unknownPalletNumber = filteredPalletNumber
        )
    }

    private fun createIncomingsTransportViolationsComponent(
        componentContext: ComponentContext,
        incomingId: Long,
        isArchive: Boolean
    ): TransportViolationsComponent {
        // Back is its only route, and it goes to the shared onBackClicked.
        return DefaultTransportViolationsComponent(
            componentContext = componentContext,
            onRouteListener = { route ->
                when (route) {
                    TransportViolationsComponent.Route.Back -> {
                        onBackClicked()
                    }
                }
            },
            incomingId = incomingId,
            isArchive = isArchive
        )
    }

    private fun createExternalIncomingsViolationsComponent(
        componentContext: ComponentContext,
        incomingId: Long,
        initViolations: List<Violation>
    ): ExternalIncomingViolationsComponent {
        return DefaultExternalIncomingViolationsComponent(
            componentContext = componentContext,
            onRouteListener = { route ->
                when (route) {
                    is ExternalIncomingViolationsComponent.Route.Back -> {
                        onBackClicked()
                    }
                }
            },
            incomingId = incomingId,
            selectedViolations = initViolations
        )
    }

    /**
     * Scan pushes a scanner config that carries no incomingId or position. Any link back to this
     * screen has to come from where that config is handled.
     */
    private fun createExternalIncomingsAlcoholSetPositionsComponent(
        componentContext: ComponentContext,
        incomingId: Long,
        position: IncomingsPalletPosition
    ): ExternalIncomingsPositionInfoAlcoholSetComponent {
        return DefaultExternalIncomingsPositionInfoAlcoholSetComponent(
            componentContext = componentContext,
            onRouteListener = { route ->
                when (route) {
                    is ExternalIncomingsPositionInfoAlcoholSetComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is ExternalIncomingsPositionInfoAlcoholSetComponent.Route.Scan -> {
                        navigation.push(Config.ExternalIncomingsAlcoholSetPositionsScanner)
                    }
                }
            },
            incomingId = incomingId,
            initialPosition = position
        )
    }
}
