/*
 * Exposes a receiver's hideSnackbar as a no-argument Unit function, and records arity 0, the owner
 * class, name and JVM signature.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the component's hideSnackbar().
internal class ParcelsEffect6HideSnackbar1(
    boundReceiver: Any?
) : () -> Unit, FunctionReferenceImpl(
    0,
    boundReceiver,
    UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent::class.java,
    "hideSnackbar",
    "hideSnackbar()V",
    0
) {
    /**
     * Nothing checks the receiver until this cast, so a null receiver or one of another type
     * throws when the function is invoked.
     */
    override fun invoke() = (receiver as UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent).hideSnackbar()
}
