/*
 * Supplies the fixed slot contents used to show ProductCard and a preview that stacks three
 * ProductCard calls in a full-width column. Each field is a composable lambda that draws a theme
 * icon, a text label or an icon button in the secondary content colour. The preview passes
 * dateText into subtitleLeft and closeButton into mediaRight, and closeButton in turn uses
 * crossIcon as its content. Colours, icons and text styles are read from UnaTheme each time a
 * lambda is composed.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

@Suppress(
    "PrivatePropertyName", "LocalVariableName", "RedundantVisibilityModifier",
)
public object ComposableSingletonsProductCard {

    /**
     * The content description is null, so accessibility services treat this icon as decorative and
     * announce nothing for it.
     */
    @JvmField
    internal val imageIcon: @Composable BoxScope.() -> Unit = @Composable {
        Icon(
            painter = UnaTheme.icons.x24.image,
            contentDescription = null,
            tint = UnaTheme.colors.contentSecondary,
        )
    }

    @JvmField
    internal val imageNotFoundIcon: @Composable BoxScope.() -> Unit = @Composable {
        Icon(
            painter = UnaTheme.icons.x24.imageNotFound,
            contentDescription = null,
            tint = UnaTheme.colors.contentSecondary,
        )
    }

    @JvmField
    internal val noPhotoText: @Composable BoxScope.() -> Unit = @Composable {
        // The label is upper-cased with Kotlin's locale-invariant rules on each composition, so it
        // shows in capitals whatever case the resource uses.
        androidx.compose.material.Text(
            text = stringResource(R.string.no_photo).uppercase(),
            style = UnaTheme.typography.labelMedium,
            color = UnaTheme.colors.contentSecondary,
            textAlign = TextAlign.Center,
        )
    }

    @JvmField
    internal val dateText: @Composable BoxScope.() -> Unit = @Composable {
        Text(
            text = "29.10.2024 10:12",
            style = UnaTheme.typography.bodyMedium,
            color = UnaTheme.colors.contentSecondary,
        )
    }

    /**
     * crossIcon is declared below this field but is read only when the lambda is composed, after
     * the object has finished initialising. Reading it outside the lambda would get null.
     */
    @JvmField
    internal val closeButton: @Composable BoxScope.() -> Unit = @Composable {
        IconButton(
            onClick = {},
            content = crossIcon,
        )
    }

    @JvmField
    internal val crossIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = UnaTheme.icons.x24.cross,
            contentDescription = null,
            tint = UnaTheme.colors.contentSecondary,
        )
    }

    // Preview: a plain card, a card with a date and a card with a close button.
    @JvmField
    internal val preview: @Composable () -> Unit = @Composable {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.backgroundLevel0),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProductCard(
                null,
                name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                null,
                priceCaption = "1860",
            )
            // This card matches the first one except for subtitleLeft, so the date line is the
            // only difference shown.
            ProductCard(
                null,
                name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                null,
                priceCaption = "1860",
                subtitleLeft = dateText,
            )
            // The close button fills the mediaRight slot and has no subtitle, so it can be
            // compared with the plain card above.
            ProductCard(
                null,
                name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                null,
                priceCaption = "1860",
                mediaRight = closeButton,
            )
        }
    }
}
