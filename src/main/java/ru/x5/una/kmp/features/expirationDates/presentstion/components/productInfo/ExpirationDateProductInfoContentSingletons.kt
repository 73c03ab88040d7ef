/*
 * Shared visual pieces for the product info screen: a vertical gap for list items and two 24-size
 * icons. Their sizes and colors come from UnaTheme, so they follow the active theme.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft
import ru.x5.una.kmp.ui.icons.x24.BoxArrows
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
internal fun LazyItemScope.ExpirationDateProductInfoSpacer() {
    Spacer(Modifier.height(UnaTheme.dimens.dp16))
}

@Composable
internal fun ExpirationDateBackIcon() {
    UnaIcons.x24.ArrowLeft.Icon()
}

/**
 * Unlike the back icon, this one is tinted with the secondary content color.
 */
@Composable
internal fun ExpirationDateSecondaryIcon() {
    UnaIcons.x24.BoxArrows.Icon(tint = UnaTheme.colors.contentSecondary)
}
