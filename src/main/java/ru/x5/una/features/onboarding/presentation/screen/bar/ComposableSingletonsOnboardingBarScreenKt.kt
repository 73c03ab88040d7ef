/*
 * Holds a reusable composable lambda that draws a circular progress indicator inside a Box, sized,
 * stroked with round caps and coloured accent from the app theme.
 */
package ru.x5.una.features.onboarding.presentation.screen.bar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import ru.x5.una.ui.theme.UnaTheme

internal object ComposableSingletonsOnboardingBarScreenKt {
    /**
     * Declared as a BoxScope extension, so it can be passed straight as the content of a Box.
     */
    val progressIndicator: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(UnaTheme.dimens.size.circularProgressIndicatorSize),
            color = UnaTheme.colors.accent,
            strokeWidth = UnaTheme.dimens.offset.dp4,
            strokeCap = StrokeCap.Round
        )
    }
}
