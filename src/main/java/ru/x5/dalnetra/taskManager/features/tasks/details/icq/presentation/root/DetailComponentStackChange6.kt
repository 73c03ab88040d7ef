/*
 * Receives the new and old Config stacks after a change and compares their sizes, branching only
 * when the new stack has grown; it returns Unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

class DetailComponentStackChange6 : (
  List<DefaultIcqSurveyRootComponent.Config>,
  List<DefaultIcqSurveyRootComponent.Config>
) -> Unit {
  override operator fun invoke(
    newStack: List<DefaultIcqSurveyRootComponent.Config>,
    oldStack: List<DefaultIcqSurveyRootComponent.Config>
  ) {
    if(newStack.size > oldStack.size) {
    }
  }
}
