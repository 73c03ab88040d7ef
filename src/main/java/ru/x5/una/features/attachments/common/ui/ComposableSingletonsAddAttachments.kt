/*
 * Shows AddAttachments on the theme surface colour, padded by the side and 16 dp theme dimensions
 * and pinned top-start, with both action callbacks left as empty lambdas so taps do nothing.
 */
package ru.x5.una.features.attachments.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.v2.UnaThemeV2

object ComposableSingletonsAddAttachments {
    @JvmField
    internal var lambda1447904189: @Composable () -> Unit =  {
        Box(
            modifier = Modifier
                .background(UnaThemeV2.colors.surface)
                .padding(
                    horizontal = UnaThemeV2.dimens.side,
                    vertical = UnaThemeV2.dimens.dp16
                ),
            contentAlignment = Alignment.TopStart
        ) {
            AddAttachments(
                onFirstAction = {},
                onSecondAction = {},
            )
        }
    }
}
