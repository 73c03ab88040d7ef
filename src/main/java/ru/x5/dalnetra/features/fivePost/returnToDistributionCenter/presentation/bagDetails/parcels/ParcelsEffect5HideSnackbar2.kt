/*
 * Binds a receiver into a zero-argument function that forwards to hideSnackbar, and keeps the
 * owner class, name and signature with it.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the component's hideSnackbar().
internal class ParcelsEffect5HideSnackbar2(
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
     * The receiver is typed only as Any?, so this cast is the one check, and it throws if the
     * receiver is null or the wrong type.
     */
    override fun invoke() = (receiver as UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent).hideSnackbar()
}
