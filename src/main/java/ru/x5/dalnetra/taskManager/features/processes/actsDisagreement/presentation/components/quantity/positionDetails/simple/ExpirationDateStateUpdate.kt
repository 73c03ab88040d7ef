/*
 * Builds a state transform that copies the component's configured expiration-date check flag into
 * the screen state and keeps every other field unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

private class ExpirationDateStateUpdate(
    private val component: DefaultSimplePositionDetailsComponent,
) : (
    SimplePositionDetailsComponent.State
) -> SimplePositionDetailsComponent.State {
    override fun invoke(
        it: SimplePositionDetailsComponent.State,
    ): SimplePositionDetailsComponent.State =
        it.copy(
            checkExpirationDate = component.config.checkExpirationDate,
        )
}
