/*
 * Drops the last configuration unless one or none remains. For example, [A, B] becomes [A], while
 * [A] and [] come back unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

object MovementsListPop1 : Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
  override operator fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>):
      List<DefaultExpirationDateRootComponent.Config> = if (stack.size > 1) stack.dropLast(1)
      else stack
}
