/*
 * Turns a receiver into a parameterless function that calls its hideSnackbar, and records arity 0,
 * the owner class, name and JVM signature.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the component's hideSnackbar().
internal class ParcelsEffect5HideSnackbar1(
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
     * Each call casts the stored receiver, so a receiver of the wrong type, or null, throws here
     * rather than when the object is created.
     */
    override fun invoke() = (receiver as UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent).hideSnackbar()
}
