/*
 * Holds which of the two quick actions are available; visibleItemCount counts the true flags, e.g.
 * (true, false) gives 1.
 */
package ru.x5.dalnetra.features.main.quickActions.domain.model

data class QuickActionsBlockBlockConfiguration(
    val isLinkQrCodeAvailable: Boolean,
    val isReferralAvailable: Boolean,
) {
    val visibleItemCount = listOf(isLinkQrCodeAvailable, isReferralAvailable).count { it }
}
