/*
 * Renders the top of a write-off position screen: a product card followed by stock fields chosen
 * by the position's subtype. Everything shown is read from the single
 * UiWriteOffDocumentTypedPosition passed in, and the unit used in every StockString falls back to
 * ST when the product has none. Ready-food marking positions get two read-only fields, counted
 * quantity and balance, while any other subtype gets one balance row. The labels and the photo
 * badge are file-level composable lambdas, so each call passes the same instances.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__balance
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__quantity

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.mobile
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.getTransparent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

/**
 * Stateless header composable. The only outward event is the photo tap, forwarded through
 * onPhotoClick after focus is cleared; the fields are display-only.
 */
@Composable
fun WriteOffDocumentPositionScreenHeader(
    data: UiWriteOffDocumentTypedPosition,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here so that the photo click lambda can drop focus from whatever field currently holds
    // it.
    val focusManager = LocalFocusManager.current

    // A product with a null unit is shown in ST, so a stock value of 5 with no unit renders as a
    // StockString of 5 in ST.
    val unit = data.product.unit ?: ProductUnit.ST
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surfaceContainerLowest),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click lambda is remembered with focusManager and onPhotoClick as keys, so a new
        // lambda is built only when one of them changes rather than on every recomposition. A null
        // photo URL is passed on as an empty string.
        LegacyBaseProductCardV2(
            productPhoto = data.product.photoUrl.orEmpty(),
            productName = data.product.name,
            productCategory = null,
            productPlu = data.product.plu,
            backgroundColor = HaloTheme.colors.getTransparent(),
            onPhotoClick = remember(focusManager, onPhotoClick) {
                {
                    // Drop the keyboard focus before opening the photo
                    focusManager.clearFocus()
                    onPhotoClick()
                }
            },
            photoLabelContent = if (data.isInLocalInventory) {
                // The badge is supplied only for positions in local inventory; otherwise the card
                // receives no photo label content.
                localInventoryBadge
            } else null,
            modifier = Modifier.fillMaxWidth(),
        )

        // Only UiReadyFoodMarkingPosition exposes countedQuantity here, and every other subtype
        // takes the else branch.
        when (data) {
            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Non-modifiable field with a no-op onTextChange, so typing cannot change the
                    // counted quantity. The fixed 88dp width leaves the rest of the row to the
                    // balance field.
                    HaloTextField(
                        text = StockString(
                            value = data.countedQuantity,
                            unit = unit,
                        ),
                        modifier = Modifier
                            .width(88.dp),
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = quantityLabel,
                        onTextChange = {},
                    )
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m16))
                    // weight(1f) gives this field all row width left after the 88dp field and the
                    // m16 spacer.
                    HaloTextField(
                        text = StockString(value = data.product.stock, unit = unit),
                        modifier = Modifier.weight(1f),
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = stockLabel,
                        onTextChange = {},
                    )
                }
                // This branch puts only m2 above the divider, while the else branch uses m8.
                Spacer(
                    modifier = Modifier.height(HaloTheme.spacings.m2)
                )
                LegacyContentDivider()
            }

            else -> {
                // The balance title uses the same string resource as stockLabel, but it is laid
                // out as a horizontal title and value row instead of a text field.
                LegacyHorizontalField(
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                    title = stringResource(Res.string.features_write_off__balance),
                    text = StockString(value = data.product.stock, unit = unit),
                )
                Spacer(
                    modifier = Modifier.height(HaloTheme.spacings.m8)
                )
                LegacyContentDivider()
            }
        }
    }
}

// The counted quantity's and the balance's labels and the local stocktaking badge of the header.
private val quantityLabel: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_write_off__quantity))
}

private val stockLabel: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_write_off__balance))
}

/**
 * Receiver is BoxScope, so align(TopEnd) places the 16dp circle at the photo's top-right corner.
 * The offset of 6dp right and 6dp up makes it overhang that corner.
 */
private val localInventoryBadge: @Composable BoxScope.() -> Unit = {
    Box(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .offset(6.dp, (-6).dp)
            .size(16.dp)
            .background(HaloTheme.colors.inverseSurface, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription leaves the icon undescribed for accessibility services, so the
        // badge reads as decorative.
        Icon(
            imageVector = HaloIcons.X24.mobile,
            tint = HaloTheme.colors.inverseOnSurface,
            contentDescription = null,
        )
    }
}
