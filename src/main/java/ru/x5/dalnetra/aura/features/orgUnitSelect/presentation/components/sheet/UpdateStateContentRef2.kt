/*
 * Exposes updateStateContent as a () -> Unit, so it can be handed over as a plain callback.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

private class UpdateStateContentRef2(
    private val component: DefaultOrgUnitSelectBottomSheetComponent,
) : () -> Unit {
    override fun invoke() {
        component.updateStateContent()
    }
}
