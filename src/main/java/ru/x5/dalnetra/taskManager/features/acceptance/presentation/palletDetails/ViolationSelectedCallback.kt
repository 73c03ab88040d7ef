/*
 * Two-argument callback that posts an OnViolationSelected intent carrying the stored result to the
 * component.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

internal class ViolationSelectedCallback(
    private val component: DefaultPalletDetailsComponent,
    private val result: Int
) : (Any?, Any?) -> Unit {
    /**
     * Both configurations are ignored; only the result fixed at construction reaches the intent.
     */
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        component.postIntent(PalletDetailsComponent.Intent.OnViolationSelected(result))
    }
}
