package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.features.main.orange.common.presentation.icons.referralOrangeIcon

/**
 * Kept in an object so every use gets the same lambda instance.
 */
object ComposableSingletonsReferralBlockComponentContentKt {

    // Shared content of the referral block: the orange referral icon without a description
    internal val lambda2094456830: @Composable () -> Unit = {
        Image(
            referralOrangeIcon,
            contentDescription = null,
        )
    }
}
