/*
 * Stores each emitted AlcoholConfirm on the confirm component, then hands it to the component's
 * update so the field and the shown state match.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptanceConfirm.AlcoholConfirm

private class AlcoholConfirmCollector<T>(
    private val component: DefaultAlcoholAcceptanceConfirmComponent
): FlowCollector<AlcoholConfirm> {
    override suspend fun emit(value: AlcoholConfirm) {
        component.alcoholConfirmData = value
        // The field is read back right after it is set, so update receives the value that was just
        // emitted.
        component.update(component.alcoholConfirmData)
    }
}
