package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import kotlinx.coroutines.launch
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent

internal class DefaultInventoryComponent(
) : BaseFivePostMviComponent(
    initialState = State(),
    isDebug = BuildFlags.isDebug,
), UnaMigrationInventoryComponent {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Init -> {
                // observeData() runs before the first update is launched, so the data loaded by
                // updateData() arrives after observation is already set up.
                observeData()
                launchWithLoading { updateData() }
            }

            Intent.UpdateData -> {
                launchWithLoading { updateData() }
            }

            Intent.StartLocalInventory -> {
                launchWithLoading { handleStartLocalInventory() }
            }

            Intent.StartPlannedInventory -> {
                // Uses plain launch rather than launchWithLoading, unlike StartLocalInventory; the
                // same holds for the back and cancel presses.
                launch { handleStartPlanedInventory() }
            }

            Intent.BackButtonPressed -> {
                launch { handleBackButtonPressed() }
            }

            Intent.ScanButtonPressed -> {
                route(Route.Scan)
            }

            is Intent.BarcodeScanned -> {
                launchWithLoading {
                    handleBarcodeScanned(intent.barcode, intent.isManuallyEntered)
                }
            }

            Intent.CancelButtonPressed -> {
                launch { handleCancelButtonPressed() }
            }

            Intent.UserConfirmedCancelInventory -> {
                launchWithLoading { handleUserConfirmedCancelInventory() }
            }

            Intent.UserWantToCancelSetManualReason -> {
                // Clears the barcode and its reason list together, so no manual-reason choice is
                // left pending; no handler is called.
                updateState { it.copy(barcodeToSetManualReason = null, manualReasons = emptyList()) }
            }

            is Intent.ManualReasonSet -> {
                launchWithLoading {
                    handleManualReasonSet(intent.barcode, intent.manualReason)
                }
            }

            is Intent.ShelfSelected -> {
                launchWithLoading { handleShelfSelected(intent.shelf) }
            }

            Intent.FinishButtonPressed -> {
                // Both finish intents share finishInventory; the button press passes false, and
                // only the confirmation intent passes true.
                finishInventory(confirmed = false)
            }

            Intent.UserConfirmedFinishInventory -> {
                finishInventory(confirmed = true)
            }

            is Intent.UserConfirmedRedirect -> {
                launchWithLoading { handleUserConfirmedRedirect(intent.barcode) }
            }

            is Intent.Placed -> {
                launchWithLoading { handlePlaced(intent.barcode) }
            }

            is Intent.NoSpaceOnShelf -> {
                launchWithLoading { handleNoSpaceOnShelf(intent.barcode) }
            }

            is Intent.UserCheckedFreeSpace -> {
                launchWithLoading {
                    handleUserCheckFreeSpace(intent.barcode, intent.hasSpace)
                }
            }
        }
    }

}
