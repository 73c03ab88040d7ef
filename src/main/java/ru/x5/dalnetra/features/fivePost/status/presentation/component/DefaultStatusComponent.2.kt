/*
 * Turns each user intent on the status screen into a navigation route, a state flag change or a
 * suspending handler. Only Scan, BackClicked, Init, the two sheet dismissals, PackingConfirmed and
 * PrintFailureMessageResolved are handled without launchWithLoading. Every other intent runs its
 * handler inside launchWithLoading.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent

/**
 * Implements both the generic MVI base, bound to the intent, state, effect and route types of
 * UnaMigrationStatusComponent, and that interface itself.
 */
class DefaultStatusComponent :
    BaseFivePostMviComponent<UnaMigrationStatusComponent.Intent, UnaMigrationStatusComponent.State, UnaMigrationStatusComponent.Effect, UnaMigrationStatusComponent.Route>,
    UnaMigrationStatusComponent {

    // Routes each intent to its handler; suspending handlers run inside launchWithLoading.
    override fun handleIntent(intent: UnaMigrationStatusComponent.Intent) {
        // NoSpaceOnShelf and RejectDialogClosed are matched by value rather than with is, so they
        // carry no payload.
        when (intent) {
            is UnaMigrationStatusComponent.Intent.Init -> handleInit()
            is UnaMigrationStatusComponent.Intent.BackClicked -> handleBack()
            is UnaMigrationStatusComponent.Intent.Scan -> route(UnaMigrationStatusComponent.Route.Scan)
            is UnaMigrationStatusComponent.Intent.BarcodeScanned -> launchWithLoading { handleBarcodeScanned(intent) }
            is UnaMigrationStatusComponent.Intent.ObtainClicked -> launchWithLoading { handleObtain() }
            is UnaMigrationStatusComponent.Intent.ReturnClicked -> launchWithLoading { handleReturn() }
            is UnaMigrationStatusComponent.Intent.PrintClicked -> launchWithLoading { handlePrint() }
            is UnaMigrationStatusComponent.Intent.RedirectionConfirmed -> launchWithLoading { handleObtain() }
            is UnaMigrationStatusComponent.Intent.ChangeShelfClicked -> launchWithLoading { handleChangeShelf() }
            is UnaMigrationStatusComponent.Intent.ShelfSheetDismissed -> updateState { it.copy(showShelfSheet = false) }
            is UnaMigrationStatusComponent.Intent.PrintDismissed -> updateState { it.copy(showPrintSheet = false) }
            is UnaMigrationStatusComponent.Intent.InStoreAnswered -> launchWithLoading { handleInStoreAnswered(intent.isInTheStore) }
            is UnaMigrationStatusComponent.Intent.PackingConfirmed -> handleUserConfirmedPacking(intent)
            is UnaMigrationStatusComponent.Intent.ShelfSelected -> launchWithLoading { handleShelfSelected(intent.shelf) }
            is UnaMigrationStatusComponent.Intent.PrinterSelected -> launchWithLoading {
                handlePrinterSelected(intent.barcodeGeneratorInfo, intent.printer)
            }
            is UnaMigrationStatusComponent.Intent.Placed -> launchWithLoading { handlePlaced(intent.isPacked) }
            UnaMigrationStatusComponent.Intent.NoSpaceOnShelf -> launchWithLoading { handleNoSpaceOnShelf() }
            is UnaMigrationStatusComponent.Intent.FreeSpaceChecked -> launchWithLoading {
                // All three intent fields are forwarded unchanged.
                handleFreeSpaceChecked(intent.barcode, intent.isManualEnter, intent.hasSpace)
            }
            // Closing the reject dialog only reloads data through updateData.
            UnaMigrationStatusComponent.Intent.RejectDialogClosed -> launchWithLoading { updateData() }
            is UnaMigrationStatusComponent.Intent.PrintFailureMessageResolved -> handlePrintFailureMessageResolved(intent)
        }
    }
}
