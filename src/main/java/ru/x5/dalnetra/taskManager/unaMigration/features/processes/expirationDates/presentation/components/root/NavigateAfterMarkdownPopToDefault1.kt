/*
 * Truncates the configuration list right after position index. For example, index 0 on [A, B]
 * gives [A], and an index beyond the end keeps everything.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

class NavigateAfterMarkdownPopToDefault1(
  private val index: Int,
) : Function1<List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>> {
  override operator fun invoke(it: List<DefaultExpirationDateRootComponent.Config>):
      List<DefaultExpirationDateRootComponent.Config> = it.take(index + 1)
}
