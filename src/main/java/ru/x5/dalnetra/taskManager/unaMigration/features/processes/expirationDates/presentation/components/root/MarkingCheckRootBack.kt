/*
 * Forwards each invocation to the root component's onBackClicked and does nothing else.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

class MarkingCheckRootBack(
  private val root: DefaultExpirationDateRootComponent,
) : Function0<Unit> {
  override operator fun invoke(): Unit = root.onBackClicked()
}
