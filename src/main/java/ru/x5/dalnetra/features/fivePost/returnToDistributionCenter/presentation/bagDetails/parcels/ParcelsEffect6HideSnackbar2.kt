/*
 * Wraps the bound receiver so that invoking this object calls hideSnackbar, and keeps the owner
 * class, name and JVM signature with it.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the component's hideSnackbar().
internal class ParcelsEffect6HideSnackbar2(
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
     * The cast runs on every invocation, and it throws if the receiver passed to the constructor
     * was null or not of the component type.
     */
    override fun invoke() = (receiver as UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent).hideSnackbar()
}
