/*
 * Suspend block that saves the held question's body as a draft under its id, through the
 * component's saveDraft, after converting it with toAnswer.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import kotlinx.coroutines.CoroutineScope
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestion
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toAnswer

internal class SaveDraftOnExitAction(
    private val component: DefaultIcqQuestionComponent,
    private val question: UiQuestion,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        component.saveDraft(question.id, question.body.toAnswer())
    }
}
