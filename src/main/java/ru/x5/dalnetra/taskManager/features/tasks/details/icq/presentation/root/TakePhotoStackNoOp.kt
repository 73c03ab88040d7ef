/*
 * Stack-change callback with the same two-list shape as TakePhotoResultHandler that takes no
 * action on either list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

class TakePhotoStackNoOp : (List<DefaultIcqSurveyRootComponent.Config>, List<DefaultIcqSurveyRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIcqSurveyRootComponent.Config>,
        oldStack: List<DefaultIcqSurveyRootComponent.Config>,
    ) {
        // Returns early when the stack shrank and otherwise reaches the end, so both paths leave
        // all state as it was.
        if (newStack.size < oldStack.size) return
    }
}
