/*
 * Adapts the bound receiver to a zero-argument Unit function that calls hideDialog, and keeps the
 * owner class and method signature.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the component's hideDialog().
internal class ParcelsEffect4HideDialog2(
    boundReceiver: Any?
) : () -> Unit, FunctionReferenceImpl(
    0,
    boundReceiver,
    UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent::class.java,
    "hideDialog",
    "hideDialog()V",
    0
) {
    /**
     * Construction does not check the receiver, so a receiver of another type, or null, fails here
     * when the function is invoked.
     */
    override fun invoke() = (receiver as UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent).hideDialog()
}
