/*
 * Keeps the configurations up to and including position index. For example, index 1 on [A, B, C]
 * gives [A, B].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

class NavigateAfterMarkdownPopTo1(
  private val index: Int,
) : Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
  /**
   * An index past the end keeps the whole list, index -1 gives an empty list, and anything lower
   * makes take throw.
   */
  override operator fun invoke(it: List<DefaultExpirationDateRootComponent.Config>):
      List<DefaultExpirationDateRootComponent.Config> = it.take(index + 1)
}
