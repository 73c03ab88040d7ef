/*
 * Takes each grade event's Boolean from its consume lambda, stores it on the component as
 * launchDialogIgnoringParams and then launches the grade-state block in the given scope.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import ru.x5.aura.support.features.aichat.domain.model.ConsumableEvent

/**
 * Собирает событие вызова диалога оценки состояния
 */
internal class GradeStateCollector<T>(
    private val component: DefaultAiChatComponent,
    private val scope: CoroutineScope
) : FlowCollector<ConsumableEvent<Boolean>> {
    override suspend fun emit(value: ConsumableEvent<Boolean>) {
        // The flag is written before the launch, so the launched block sees the new value; launch
        // returns at once, so emit does not wait for the block.
        value.consume { shouldShowDelay ->
            component.launchDialogIgnoringParams = shouldShowDelay
            scope.launch(block = GradeStateLaunchBlock(component))
        }
    }
}
