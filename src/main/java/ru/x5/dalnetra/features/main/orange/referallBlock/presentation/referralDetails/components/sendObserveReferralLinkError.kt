/*
 * Passes the throwable unchanged to errorTracker.sendError and suspends until it returns.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

internal suspend fun DefaultReferralDetailsComponent.sendObserveReferralLinkError(e: Throwable) {
    errorTracker.sendError(e)
}
