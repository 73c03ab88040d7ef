/*
 * Builds a stack transformation that pushes the Config held in configuration onto the end of a
 * Config list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class AttachmentsAppend3(val configuration: DefaultReclamationsRootComponent.Config) : Function1<List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>> {
  /**
   * Produces a fresh list: an empty input gives [configuration], and [A] gives [A, configuration],
   * with repeats kept.
   */
  override fun invoke(it: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> = it + configuration
}
