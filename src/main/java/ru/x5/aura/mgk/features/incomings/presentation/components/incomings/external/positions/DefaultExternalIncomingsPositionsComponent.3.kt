package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis.CisCountingBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

class DefaultExternalIncomingsPositionsComponent : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(),
    ExternalIncomingsPositionsComponent {

    override fun handleIntent(intent: Intent) {
        // LoadPositions is the only intent that keeps the credential controller as it is. Every
        // other intent resets it first, including RefreshPositions, which runs the same load.
        if (intent !is Intent.LoadPositions) {
            resetController()
        }
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.Scan -> {
                analytics.scan()
                // Analytics are recorded synchronously before the launch, so they are logged even
                // if the scan handling fails or is cancelled.
                launch { handleScan(intent.barcode) }
            }
            is Intent.OpenGoodsInfo -> {
                handleOpenGoodsInfo(intent.plu)
            }
            is Intent.ChangeSortSettings -> {
                analytics.changeSortSettings()
                handleChangeSortSettings(intent.sortType, intent.orderType)
            }
            is Intent.TogglePositionSelection -> {
                analytics.togglePositionSelection()
                handleTogglePositionSelection(intent.item)
            }
            is Intent.SelectAll -> {
                analytics.selectAll()
                handleSelectAll()
            }
            is Intent.DeselectAll -> {
                analytics.deselectAll()
                handleDeselectAll()
            }
            is Intent.ToggleSelectionState -> {
                analytics.toggleSelectionState()
                handleToggleSelectionState()
            }
            is Intent.PackingUnitClick -> {
                analytics.packingUnitClick()
                handlePackingUnitClick()
            }
            is Intent.ViolationClick -> {
                analytics.violationClick()
                handleViolationClick(intent.force)
            }
            is Intent.ShowVeterinaryCertificateHint -> {
                analytics.showVeterinaryCertificateHint()
                handleShowVeterinaryCertificateHint()
            }
            is Intent.RefreshPositions -> {
                launch {
                    handleLoadPositions()
                }
            }
            is Intent.SwitchToCisPosition -> {
                handleSwitchToCisPosition(intent.positionId, intent.scannedBarcode)
            }
            is Intent.ShowEvsdHint -> {
                analytics.showEvsdHint()
                handleShowEvsdHint()
            }
            is Intent.SelectSortClick -> {
                analytics.selectSortClick()
                handleSelectSortClick()
            }
            is Intent.ShowReportClick -> {
                analytics.showReportClick()
                handleShowReport()
            }
            is Intent.ApplyClick -> {
                analytics.applyClick()
                handleApplyClick()
            }
            is Intent.SetEnteredTn -> {
                analytics.setEnteredTn()
                handleSetEnteredTn(intent.tn)
            }
            is Intent.ClearSelectedClick -> {
                analytics.clearSelectedClick()
                handleClearSelected()
            }
            is Intent.StartScanClick -> {
                analytics.startScanClick()
                handleStartScan()
            }
            is Intent.PositionClick -> {
                analytics.positionClick()
                handlePositionClick(intent.item)
            }
            is Intent.DeleteMarkablePosition -> {
                handleDeleteMarkablePosition(intent.position)
            }
            is Intent.DeleteExcisableAlcoholPosition -> {
                handleDeleteExcisableAlcoholPosition(intent.position)
            }
            is Intent.ShowMarkableLabelHint -> {
                handleShowMarkableLabelHint()
            }
            is Intent.NullifyMarkablePositions -> {
                handleNullifyMarkablePositions()
            }
            is Intent.LoadPositions -> launch {
                handleLoadPositions()
            }
            is Intent.SwitchToCountingDialog -> {
                handleSwitchToCountingDialog(intent.positionId, intent.scannedQuantity)
            }
            is Intent.SearchEvsdClick -> {
                handleSearchEvsdClick(intent.position)
            }
            is Intent.EVSDChanged -> launch { handleEVSDChanged(intent) }
            is Intent.ChildScan -> {
                handleChildScan(intent.barcode, intent.initialRoute)
            }
            is Intent.RequestVeterinaryCertificates -> {
                launch {
                    handleRequestVeterinaryCertificates()
                }
            }
        }
    }

    internal fun bottomSheetRoute(route: ExternalIncomingsPositionsBSHostComponent.Route) {
        when (route) {
            is ExternalIncomingsPositionsBSHostComponent.Route.PositionUpdated -> {
                // Bottom-sheet outcomes reload through LoadPositions, so the credential controller
                // survives the reload.
                postIntent(Intent.LoadPositions)
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.CisPositionsRefresh -> {
                postIntent(Intent.LoadPositions)
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.CisSwitchToPosition -> {
                postIntent(Intent.SwitchToCisPosition(route.positionId, route.scannedBarcode))
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.CisControlSuccessMoveToManualEdit -> {
                postIntent(Intent.SwitchToCountingDialog(route.positionId, route.scannedQuantity))
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.Scanner -> {
                // The sheet's Scanner route is wrapped in a parent route. handleChildScan later
                // hands the same Scanner value back to the sheet alongside the barcode.
                this.route(Route.ShowChildScanner(route))
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.MarkableAlcoholClosed -> {
                postIntent(Intent.LoadPositions)
            }
            is ExternalIncomingsPositionsBSHostComponent.Route.MarkableAlcoholSwitchToOtherPosition -> {
                // This goes through the regular Scan path, so it records scan analytics again and
                // resets the controller, as a fresh scan would.
                postIntent(Intent.Scan(route.barcode))
            }
        }
    }

    private fun handleChildScan(
        barcode: String,
        initialRoute: ExternalIncomingsPositionsBSHostComponent.Route.Scanner
    ) {
        bottomSheetHost.postIntent(
            ExternalIncomingsPositionsBSHostComponent.Intent.OnScanResult(barcode, initialRoute)
        )
    }

    // Failures while resetting the credential controller are ignored.
    private fun resetController() {
        runCatching {
            // reset() returns a new controller instead of changing the current one, so the result
            // has to be stored back into state.
            val newController = state.value.credentialController.reset()
            // If reset() throws, this update never runs and the old controller stays in state.
            updateState { it.copy(credentialController = newController) }
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    internal fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                val barcode = event.barcode.value
                // This is null when no sheet is open, and then the else branch applies.
                val activeChild = bottomSheetHost.bottomSheetSlot.value.child?.instance
                // Only an open CisCounting sheet takes hardware scans directly. Any other sheet,
                // or none, makes the scan a Scan intent on this screen.
                when (activeChild) {
                    is ExternalIncomingsPositionsBSHostComponent.SheetChild.CisCounting -> {
                        // Posting straight to the sheet skips handleIntent here, so no scan
                        // analytics are recorded and the controller is not reset.
                        activeChild.component.postIntent(
                            CisCountingBottomSheetComponent.Intent.ScanResult(
                                barcode
                            )
                        )
                    }
                    else -> {
                        postIntent(Intent.Scan(barcode))
                    }
                }
            }
            else -> Unit
        }
    }
}
