/*
 * Wraps the component's hideDialog as a no-argument function; instances over the same component
 * compare equal.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

private data class BagDetailsHideDialog_6_1_2(
    private val component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
) : () -> Unit {

    override fun invoke() {
        component.hideDialog()
    }
}
