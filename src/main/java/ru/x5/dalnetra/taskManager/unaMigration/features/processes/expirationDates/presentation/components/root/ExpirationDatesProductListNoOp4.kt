/*
 * Accepts two configuration lists and ignores both, so invoking it has no effect and returns Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

class ExpirationDatesProductListNoOp4 : Function2<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>, Unit> {
  /**
   * Neither argument is read, so their contents never matter.
   */
  override operator fun invoke(
    p1: List<DefaultExpirationDateRootComponent.Config>,
    p2: List<DefaultExpirationDateRootComponent.Config>,
  ): Unit {
  }
}
