/*
 * After the stack changes, this sends the photos held here to the support request creation screen,
 * but only if that screen is the active child of rootComponent's stack.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import android.net.Uri
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent

public class DefaultSupportRequestsRootComponentSupportRequestCreationComponentLambda00InlinedPop2(
  private val photos: List<Uri?>,
  private val rootComponent: DefaultSupportRequestsRootComponent,
) : Function2<List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>,
    Unit> {
  public override fun invoke(newStack: List<DefaultSupportRequestsRootComponent.Config>,
      oldStack: List<DefaultSupportRequestsRootComponent.Config>) {
    if (newStack.size < oldStack.size) {
    }

    // If photos is empty, no intent is posted. If the active child is any other type, the safe
    // cast gives null and nothing is sent. toList gives the intent its own list, with null entries
    // kept.
    if (photos.isNotEmpty()) {
      (rootComponent.stack.value
          .active.instance as? SupportRequestsRootComponent.Child.SupportRequestCreation)
          ?.component?.postIntent(SupportRequestsCreationComponent.Intent.AddedPhotos(photos.toList()))
    }
  }
}
