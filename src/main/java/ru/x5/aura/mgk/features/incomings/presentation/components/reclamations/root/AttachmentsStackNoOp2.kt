/*
 * Supplies a callback over two Config lists that reads neither argument and returns Unit without
 * doing anything.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class AttachmentsStackNoOp2 : Function2<List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>, Unit> {
  override fun invoke(p1: List<DefaultReclamationsRootComponent.Config>, p2: List<DefaultReclamationsRootComponent.Config>): Unit {
  }
}
