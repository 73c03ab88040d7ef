/*
 * Drops the top Config only when the stack holds more than one entry, so the root is kept; for
 * example [A, B] gives [A], while [A] stays [A].
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

object PdfViewerComponentPopStack: (List<DefaultIcqSurveyRootComponent.Config>) ->
List<DefaultIcqSurveyRootComponent.Config> {
  override operator fun invoke(stack: List<DefaultIcqSurveyRootComponent.Config>):
      List<DefaultIcqSurveyRootComponent.Config> {
    return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
  }
}
