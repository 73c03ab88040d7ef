/*
 * Wraps the component's hideSnackbar as a no-argument function; instances over the same component
 * compare equal.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

private data class BagDetailsHideSnackbar_8_1_1(
    private val component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
) : () -> Unit {

    override fun invoke() {
        component.hideSnackbar()
    }
}
