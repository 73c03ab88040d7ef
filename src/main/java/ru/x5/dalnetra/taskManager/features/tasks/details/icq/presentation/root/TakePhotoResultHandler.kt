/*
 * Serves as a stack-change callback that receives the new and old config lists but ignores both.
 * Instead it reads the root's live stack and sends the photos from the route to whichever question
 * screen is active at that moment.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent

// Hands the taken photos to the question that is active once the photo screen is popped.
class TakePhotoResultHandler(
    private val root: DefaultIcqSurveyRootComponent,
    private val route: TakePhotoRootComponent.Route,
) : (List<DefaultIcqSurveyRootComponent.Config>, List<DefaultIcqSurveyRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIcqSurveyRootComponent.Config>,
        oldStack: List<DefaultIcqSurveyRootComponent.Config>,
    ) {
        // If the top child is not a Question, the safe cast gives null and no intent is posted.
        val activeQuestion = root.stack.value.active.instance as? IcqSurveyRootComponent.Child.Question
        // The route is cast to BackWithResult, so any other Route throws a ClassCastException
        // here, and only when a Question is active.
        activeQuestion?.component?.postIntent(
            IcqQuestionComponent.Intent.PhotosPicked(
                (route as TakePhotoRootComponent.Route.BackWithResult).photos
            )
        )
    }
}
