package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.arrowLeft
import ru.x5.una.kmp.ui.icons.x24.boxArrows
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The LazyItemScope receiver restricts calls to lazy list item content; the body itself does not
 * use it.
 */
@Composable
internal fun LazyItemScope.ExpirationDateProductInfoSpacer() {
    Spacer(Modifier.height(UnaTheme.dimens.dp16))
}

@Composable
internal fun ExpirationDateBackIcon() {
    Icon(UnaIcons.x24.arrowLeft)
}

@Composable
internal fun ExpirationDateSecondaryIcon() {
    // Unlike the back icon, this one passes a tint, the theme's secondary content colour.
    Icon(UnaIcons.x24.boxArrows, tint = UnaTheme.colors.contentSecondary)
}
