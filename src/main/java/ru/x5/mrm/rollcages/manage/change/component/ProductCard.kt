/*
 * Renders one roll cage product on the shared product card with a transparent background, passing
 * photo, name, ui3 and PLU through. A delete button appears only when isEnabled is true, and
 * onClick goes to the base card. The bottom line shows the on-roll-cage label followed by the
 * quantity formatted with its unit.
 */
package ru.x5.mrm.rollcages.manage.change.component

import androidx.compose.ui.platform.LocalContext
import ru.x5.mrm.core.utils.getStockString
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.manage.change.model.UiProduct

/**
 * onDeleteClick fires only from the delete button, which exists only while isEnabled is true.
 */
@Composable
fun ProductCard(
    product: UiProduct,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onDeleteClick: () -> Unit,
    onClick: () -> Unit
) {
    // The bottom text resolves string ids through the current context, so formatted units follow
    // the app resources.
    BaseProductCardV2(
        productPhoto = product.photo,
        productName = product.name,
        productCategory = product.ui3,
        productPlu = product.plu,
        modifier = modifier,
        backgroundColor = AppTheme.colors.transparent,
        onClick = onClick,
        actionContent = {
            if (isEnabled) {
                // When disabled the action slot stays empty, so this card offers no way to delete.
                IconButton(
                    onClick = onDeleteClick
                ) {
                    // Cross icon in the secondary tint.
                    Icon(
                        icon = AppTheme.icons.x24.crossFilled,
                        tint = AppTheme.colors.iconSecondary
                    )
                }
            }
        },
        bottomContent = {
            val context = LocalContext.current
            val stockString = getStockString(product.quantity, product.unit) { context.getString(it) }
            Text(
                text = "${stringResource(R.string.on_rc)} $stockString",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        },
    )
}
