/*
 * Appends one configuration to the end of a list of root configurations and returns a new list,
 * leaving the input list unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

class ExpirationDatesProductListAppend3(
  private val configuration: DefaultExpirationDateRootComponent.Config,
) : Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
  /**
   * An empty input list yields a one-element list.
   */
  override operator fun invoke(it: List<DefaultExpirationDateRootComponent.Config>):
      List<DefaultExpirationDateRootComponent.Config> = it + configuration
}
