/*
 * Wraps the component's updateStateContent as a no-argument function for callers expecting a () ->
 * Unit.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

private class UpdateStateContentRef1(
    private val component: DefaultOrgUnitSelectBottomSheetComponent,
) : () -> Unit {
    override fun invoke() {
        component.updateStateContent()
    }
}
