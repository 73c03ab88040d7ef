/*
 * Binds the component's onSheetRoute method to a given instance as a one-argument function taking
 * a sheet route.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.ReclamationAttachmentsBSHostComponent

/**
 * Arity, owner, name and JVM signature identify onSheetRoute for reference equality and
 * reflection.
 */
private class OnSheetRouteReference(receiver: Any?) :
  FunctionReferenceImpl(1, receiver, DefaultReclamationAttachmentsComponent::class.java, "onSheetRoute", "onSheetRoute(Lru/x5/aura/mgk/features/incomings/presentation/components/reclamations/attachments/bottomsheet/ReclamationAttachmentsBSHostComponent" + "\$Route;)V", 0),
  Function1<ReclamationAttachmentsBSHostComponent.Route, Unit> {
  /**
   * Any other receiver type makes the cast throw.
   */
  override fun invoke(p1: ReclamationAttachmentsBSHostComponent.Route) {
    (this.receiver as DefaultReclamationAttachmentsComponent).onSheetRoute(p1)
  }
}
