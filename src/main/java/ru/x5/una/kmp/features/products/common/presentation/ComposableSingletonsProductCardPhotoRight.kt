/*
 * Holds the same three BoxScope lambdas as the product card file, under PhotoRight names. The
 * icons, tint, typography and text are identical, so both card variants draw the same
 * placeholders. Because the values are kept separate, either set can be restyled without touching
 * the other.
 */
package ru.x5.una.kmp.features.products.common.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import taltavel.una_kmp.features.products.common.presentation.generated.resources.Res
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__no_photo
import org.jetbrains.compose.resources.stringResource
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Image
import ru.x5.una.kmp.ui.icons.x24.ImageCrossed
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Passing contentDescription as null gives this icon no text description.
 */
val productCardPhotoRightImage: @Composable BoxScope.() -> Unit = {
    UnaIcons.x24.Image.Icon(contentDescription = null, tint = UnaTheme.colors.contentSecondary)
}

val productCardPhotoRightImageCrossed: @Composable BoxScope.() -> Unit = {
    UnaIcons.x24.ImageCrossed.Icon(contentDescription = null, tint = UnaTheme.colors.contentSecondary)
}

/**
 * TextAlign.Center centres lines only within the Text's own width. Where the Text sits inside the
 * Box is up to the caller, for example through a BoxScope alignment modifier.
 */
val productCardPhotoRightNoPhotoLabel: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.features_products_common__no_photo).uppercase(),
        style = UnaTheme.typography.labelMedium,
        color = UnaTheme.colors.contentSecondary,
        textAlign = TextAlign.Center,
    )
}
