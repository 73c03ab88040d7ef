/*
 * Wraps one addPalletToArrival call as a no-argument function, capturing the arrival ID, barcode
 * and optional pallet ID for later invocation.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

class PalletAdditionalAction(
    private val component: DefaultPalletsOverviewComponent,
    private val arrivalId: Long,
    private val barcode: String,
    private val palletId: Long?
) : () -> Unit {
    override fun invoke() {
        component.addPalletToArrival(
            arrivalId,
            barcode,
            palletId
        )
    }
}
