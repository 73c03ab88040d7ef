/*
 * Appends the held configuration to a Config stack unless an equal entry, compared with equals,
 * already sits on top; an empty stack makes last() throw.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

class DetailComponentPushNewStack3(private val configuration: DefaultIcqSurveyRootComponent.Config):
 (List<DefaultIcqSurveyRootComponent.Config>) -> List<DefaultIcqSurveyRootComponent.Config> {
  override fun invoke(stack: List<DefaultIcqSurveyRootComponent.Config>):
      List<DefaultIcqSurveyRootComponent.Config> {
    return if (stack.last() == configuration) stack
    else stack + configuration
  }
}
