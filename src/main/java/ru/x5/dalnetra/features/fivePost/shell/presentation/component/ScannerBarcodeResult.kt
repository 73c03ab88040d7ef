/*
 * Forwards a scanner result to whichever root child components currently exist, each time it is
 * invoked as a stack-change callback. It reads only the first barcode from the list given at
 * construction and posts a BarcodeScanned intent with that value to every non-null child. The
 * return-to-distribution-center and status children also receive the isManuallyEntered flag. The
 * shipment child is handled separately: it gets a ScannerResult intent on every call, whether or
 * not a barcode exists.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsComponent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component.UnaMigrationReceiveBagsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.UnaMigrationReturnToDistributionCenterPrepareComponent
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent

/**
 * Holds the barcode list to report and the root whose nullable child component references receive
 * it; both are fixed for the life of the callback.
 */
class ScannerBarcodeResult(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultFivePostRootComponent,
) : (
    List<DefaultFivePostRootComponent.Config>,
    List<DefaultFivePostRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>,
    ) {
        // Only the shrink case is singled out, and its branch runs no code, so the delivery below
        // happens on every stack change.
        when {
            newStack.size < oldStack.size -> {
                // Экран сканера закрылся
            }
        }

        // Only the first barcode is used and any later entries are ignored; an empty list gives
        // null, and then none of the BarcodeScanned intents are sent.
        val scanned = barcodes.firstOrNull()
        if (scanned != null) {
            // Each child is reached through a safe call, so children that are currently null are
            // skipped, while all non-null ones receive the same value.
            root.obtainCargoesComponent?.postIntent(
                UnaMigrationObtainCargoesComponent.Intent.BarcodeScanned(scanned.value),
            )
            root.obtainBagsComponent?.postIntent(
                UnaMigrationObtainBagsComponent.Intent.BarcodeScanned(scanned.value),
            )
            root.obtainBagsBagDetailsComponent?.postIntent(
                UnaMigrationObtainBagsBagDetailsComponent.Intent.BarcodeScanned(scanned.value),
            )
            // This intent and the next two carry isManuallyEntered alongside the value; the other
            // BarcodeScanned intents pass the value alone.
            root.returnToDistributionCenterBagDetailsParcelsComponent?.postIntent(
                UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent.BarcodeScanned(
                    scanned.value,
                    scanned.isManuallyEntered,
                ),
            )
            root.returnToDistributionCenterBagDetailsComponent?.postIntent(
                UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.BarcodeScanned(
                    scanned.value,
                    scanned.isManuallyEntered,
                ),
            )
            root.returnToDistributionCenterPrepareComponent?.postIntent(
                UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BarcodeScanned(
                    scanned.value,
                    scanned.isManuallyEntered,
                ),
            )
            root.receiveBagsComponent?.postIntent(
                UnaMigrationReceiveBagsComponent.Intent.BarcodeScanned(scanned.value),
            )
            root.statusComponent?.postIntent(
                UnaMigrationStatusComponent.Intent.BarcodeScanned(
                    scanned.value,
                    scanned.isManuallyEntered,
                ),
            )
        }
        // This sits outside the null check, so the shipment child receives ScannerResult on every
        // call, with a null value when the barcode list was empty.
        root.shipmentComponent?.postIntent(UnaMigrationShipmentComponent.Intent.ScannerResult(scanned?.value))
    }
}
