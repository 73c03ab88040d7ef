/*
 * Compares the new and old configuration lists after a change. A shorter new list counts as a
 * successful pop, but no action follows in either case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

class MovementsListPop2 : Function2<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>, Unit> {
  override operator fun invoke(
    newStack: List<DefaultExpirationDateRootComponent.Config>,
    oldStack: List<DefaultExpirationDateRootComponent.Config>,
  ): Unit {
    if (newStack.size < oldStack.size) {
        // Pop succeeded; nothing else to do
    }
  }
}
