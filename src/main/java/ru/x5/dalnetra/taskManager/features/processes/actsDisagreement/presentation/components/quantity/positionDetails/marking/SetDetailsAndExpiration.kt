/*
 * Builds a state reducer that replaces the details and the shared shelf expiration date in
 * MarkingPositionDetailsComponent.State and keeps every other field.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import kotlin.jvm.internal.Ref
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails

/** Обновление деталей акта расхождения и срока годности */
internal class SetDetailsAndExpiration(
    private val details: Ref.ObjectRef<MarkingPositionDetails>,
    private val expiration: LocalDateTime?
) : (MarkingPositionDetailsComponent.State) -> MarkingPositionDetailsComponent.State {

    /**
     * details.element is read when the reducer runs, not when it is created, so the value the
     * holder has at that moment is used; a null expiration clears the stored date.
     */
    override fun invoke(it: MarkingPositionDetailsComponent.State): MarkingPositionDetailsComponent.State =
        it.copy(details = details.element, sharedShelfExpirationDateTime = expiration)
}
