/*
 * Stacks a product's photo, the caller's product content and optional bottom content in one column
 * on the surface colour, with the photo centred at the extra-large image size.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.ProductPhotoThumbnail

/**
 * A product card opened out: the product's large photo (when there is one) above the card content,
 * with more content below it.
 */
@Composable
fun BaseProductExpandedCard(
    imageUrl: String,
    productContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    bottomContent: (@Composable () -> Unit)? = null,
) {
    Column(modifier = modifier.background(AppTheme.colors.surface)) {
        // An empty URL drops the photo and its top padding, so the product content starts at the
        // top of the card.
        if (imageUrl.isNotEmpty()) {
            ProductPhotoThumbnail(
                path = imageUrl,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = AppTheme.dimens.offset.side),
                imageSize = AppTheme.dimens.size.imageXL,
            )
        }
        productContent()
        // A null bottomContent adds nothing below the product content.
        bottomContent?.invoke()
    }
}
