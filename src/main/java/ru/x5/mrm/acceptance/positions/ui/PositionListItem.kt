package ru.x5.mrm.acceptance.positions.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.acceptance.positions.ui.model.UiPosition
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.core.ktx.toStringOrDummy

/**
 * A position of the pallet: photo, name, PLU and the quantity with its unit. The card has no
 * background of its own, so a highlight drawn by the modifier shows through. A click on the card
 * or its photo hands the position on.
 */
@Composable
fun PositionListItem(
    position: UiPosition,
    modifier: Modifier = Modifier,
    onItemClicked: (UiPosition) -> Unit,
) {
    BaseProductCardV2(
        productPhoto = position.imageThumbnail,
        productName = position.name,
        productPlu = position.plu,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        onClick = { onItemClicked(position) },
        onPhotoClick = { onItemClicked(position) },
        bottomContent = {
            Text(
                text = "${position.quantity.toStringOrDummy()} ${stringResource(position.unit.strRsId)}",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = AppTheme.dimens.offset.dp4),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body2,
            )
        },
    )
}
