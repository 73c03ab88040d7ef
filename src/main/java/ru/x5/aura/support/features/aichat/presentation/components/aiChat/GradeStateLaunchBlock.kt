package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import kotlinx.coroutines.CoroutineScope

/**
 * Блок, который [GradeStateCollector] запускает на событие оценки: перезагружает чат
 * ([DefaultAiChatComponent.initLoad]) с флагом, который коллектор выставил перед запуском.
 */
internal class GradeStateLaunchBlock(
    private val component: DefaultAiChatComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.initLoad()
    }
}
