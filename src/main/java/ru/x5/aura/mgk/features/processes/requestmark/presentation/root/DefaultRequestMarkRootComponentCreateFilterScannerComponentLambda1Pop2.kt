/*
 * Forwards the first barcode in a stored list to the root component's filter component, choosing a
 * PLU or mark intent by the stored target. It is invoked with newStack and oldStack but reads
 * neither.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter.RequestMarkFilterComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.DefaultRequestMarkRootComponent.Config
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

internal class DefaultRequestMarkRootComponentCreateFilterScannerComponentLambda1Pop2(
	private val barcodes: List<*>,
	private val target: RequestMarkFilterComponent.ScannerTarget,
	private val rootComponent: DefaultRequestMarkRootComponent,
) : (List<Config>, List<Config>) -> Unit {
	override fun invoke(
		newStack: List<Config>,
		oldStack: List<Config>,
	) {
		// An empty list returns early and posts nothing; a first element that is not a UiBarcode
		// fails the cast and throws.
		val barcode = barcodes.firstOrNull() as UiBarcode? ?: return
		// Only barcode.value is sent, and if filterComponent is null the safe call skips posting
		// entirely.
		when (target) {
			RequestMarkFilterComponent.ScannerTarget.PLU -> {
				rootComponent.filterComponent?.postIntent(
					RequestMarkFilterComponent.Intent.PluBarcodeScanned(barcode.value),
				)
			}
			RequestMarkFilterComponent.ScannerTarget.MARK -> {
				rootComponent.filterComponent?.postIntent(
					RequestMarkFilterComponent.Intent.MarkBarcodeScanned(barcode.value),
				)
			}
		}
	}
}
