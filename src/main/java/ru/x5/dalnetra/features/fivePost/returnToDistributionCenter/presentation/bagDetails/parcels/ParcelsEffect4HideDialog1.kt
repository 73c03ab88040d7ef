/*
 * Wraps a receiver as a no-argument function that calls its hideDialog, and records arity 0, the
 * owner class, name and JVM signature.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the component's hideDialog().
internal class ParcelsEffect4HideDialog1(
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
     * The receiver's type is checked only here, so a null or foreign receiver makes this cast
     * throw at call time.
     */
    override fun invoke() = (receiver as UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent).hideDialog()
}
