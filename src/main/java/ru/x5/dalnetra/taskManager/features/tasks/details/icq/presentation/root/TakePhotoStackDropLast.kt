/*
 * Stack transformer that removes the top configuration unless one or none remain.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

object TakePhotoStackDropLast : (List<DefaultIcqSurveyRootComponent.Config>) -> List<DefaultIcqSurveyRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultIcqSurveyRootComponent.Config>,
    ): List<DefaultIcqSurveyRootComponent.Config> {
        // For example, [Q1, Photo] becomes [Q1], while [Q1] and [] come back unchanged.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
