/*
 * Draws one row of the shop-equipment product list. A highlight layer sits behind two columns: a
 * photo column, with a tappable image that reports to onPhotoClick and the PLU beneath it, and an
 * info column with name, quantity, an optional stock line and a status block. The status block
 * always shows one CheckItem whose text, color and icon come from the item state through the three
 * mapping functions. For the product-scanning and tag-scanning states it adds a second CheckItem
 * whose button sends a state id through onCheckClick. The mapping functions are composable because
 * they read string resources and theme colors.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__balance
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__no_product
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__not_price_tag
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__set_and_scan_product_text
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_product_text
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_tag_text
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__print_and_scan_tag_text
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__checked_nad_done_text

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.NoProducts
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.priceTagCross
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.EquipmentItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.UIEquipmentTaskItem

/**
 * Элемент списка товаров с проверкой оборудования магазина.
 *
 * Содержит информацию о процессе проверки.
 */
@Composable
internal fun EquipmentProductItem(
    item: UIEquipmentTaskItem.EquipmentTaskItem,
    onPhotoClick: () -> Unit,
    onCheckClick: (id: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer Box wraps its content height, so the highlight layer sized with matchParentSize
    // covers exactly this row. Its alpha switches between 1 and 0 rather than removing the layer,
    // so turning highlighting on or off never changes the layout.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Выделение выбранного элемента
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(if (item.isHighlight) ALPHA_COLOR else NO_ALPHA_COLOR)
                .background(HaloTheme.colors.ext.color2)
        )
        // Содержимое строк с наименованием и отметками
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m4,
                    end = HaloTheme.spacings.m8,
                ),
        ) {
            // The photo column has the same fixed width as the photo, so the PLU lines up under
            // the image and the info column takes all remaining width through its weight.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .width(PHOTO_WIDTH)
            )
            {
                // Блок фото товара с обработкой кликов на изображение
                Box(
                    modifier = Modifier
                        .width(PHOTO_WIDTH)
                        .height(PHOTO_HEIGHT)
                        .clip(HaloTheme.shapes.medium)
                        .border(
                            width = HaloTheme.spacings.m0,
                            color = HaloTheme.colors.surfaceContainerHigh,
                            shape = HaloTheme.shapes.medium,
                        )
                        .clickable { onPhotoClick() }
                ) {
                    // The image is cropped to fill the 80 by 104 dp box. The noImagePlaceholder
                    // slot supplies the NoProducts icon, so the photo area keeps its size and
                    // border even without a picture. Because clip comes before clickable, the tap
                    // area follows the rounded shape.
                    HaloAsyncImage(
                        state = rememberHaloAsyncImageState(
                            imagePath = item.photo,
                            contentScale = ContentScale.Crop
                        ),
                        modifier = Modifier.fillMaxSize(),
                        noImagePlaceholder = {
                            Icon(LegacyIcons.X24.NoProducts, null)
                        },
                    )
                }
                // The PLU fills the column width, and its bottom padding sets the row's bottom
                // spacing below the photo.
                Text(
                    text = item.plu,
                    modifier = Modifier
                        .padding(top = HaloTheme.spacings.m4, bottom = HaloTheme.spacings.m8)
                        .fillMaxWidth(),
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            // Разделитель
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            // Блок информации о товаре
            Column(modifier = Modifier.weight(1f)) {
                // The name takes weight 1f, so a long name wraps inside the remaining space while
                // the quantity keeps its natural width at the end of the row.
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Наименование и количество
                    Text(
                        text = item.name,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = HaloTheme.spacings.m4),
                        style = HaloTheme.typography.bodyMedium,
                    )
                    // The unit code comes from a nullable unit. For a quantity of 3 with unit code
                    // kg the text is "3 kg". With no unit it becomes "3 " with a trailing space.
                    Text(
                        text = "${item.quantity} ${item.unit?.code ?: ""}",
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
                // Остаток на складе
                if (item.stock.isNotEmpty()) {
                    // The whole stock row is left out, not drawn blank, when stock is empty. It
                    // uses the same unit suffix rule as the quantity.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(Res.string.features_shop_equipment__balance),
                            style = HaloTheme.typography.bodySmall,
                        )
                        // The stock value is set off from its label by m8 start padding and drawn
                        // in the larger bodyMedium style.
                        Text(
                            text = "${item.stock} ${item.unit?.code ?: ""}",
                            modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                }
                // Информация о статусе
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = HaloTheme.spacings.m4),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                ) {
                    // The when below branches on this copy of item.state. Every CheckItem call
                    // here passes the same state, so all of them share one color.
                    val stateError = item.state

                    // This call relies on the defaults, so it shows the state's title and icon. It
                    // has no button because buttonText defaults to null.
                    CheckItem(state = item.state)
                    // Only SET_AND_SCAN_GOOD, SCAN_GOOD and SCAN_TAG get a second line.
                    // PRINT_AND_SCAN_TAG, NO_GOOD and CHECKED_AND_DONE fall into else and show
                    // only the status line.
                    when (stateError) {
                        EquipmentTaskItemState.SET_AND_SCAN_GOOD,
                        EquipmentTaskItemState.SCAN_GOOD -> {
                            // Passing title = null hides the text in this CheckItem's first row,
                            // but the default state icon still draws there. The button sends
                            // EquipmentItemState.NO_PRODUCT.id to onCheckClick.
                            CheckItem(
                                state = item.state,
                                title = null,
                                buttonText = stringResource(Res.string.features_shop_equipment__no_product),
                                buttonIcon = LegacyIcons.X24.NoProducts,
                                onClick = { onCheckClick(EquipmentItemState.NO_PRODUCT.id) },
                            )
                        }

                        // For tag scanning the button sends EquipmentItemState.NO_PRICE_TAG.id
                        // instead. It uses the same priceTagCross icon that getStateIcon gives to
                        // this state.
                        EquipmentTaskItemState.SCAN_TAG ->
                            CheckItem(
                                state = item.state,
                                title = null,
                                buttonText = stringResource(Res.string.features_shop_equipment__not_price_tag),
                                buttonIcon = HaloIcons.X24.priceTagCross,
                                onClick = { onCheckClick(EquipmentItemState.NO_PRICE_TAG.id) },
                            )

                        else -> Unit
                    }
                }
            }
        }
    }
}

/**
 * The default values for title, color and icon are computed from state on each call. This is
 * allowed because the function is composable, so callers can override any one of them and keep the
 * rest. The first row holds the optional title and the icon, and the second row holds the optional
 * button.
 */
@Composable
private fun CheckItem(
    state: EquipmentTaskItemState,
    title: String? = getStateText(state),
    color: Color = getStateColor(state),
    icon: ImageVector = getStateIcon(state),
    buttonText: String? = null,
    buttonIcon: ImageVector? = null,
    onClick: () -> Unit = {},
) {
    Column(horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // A null title leaves only the icon in this row.
            if (title != null) Text(text = title, color = color)
            Icon(icon, null, tint = color)
        }
        // The button row appears only when both buttonText and buttonIcon are given. A caller that
        // passes just one of them gets no button, and onClick is never reachable.
        if (buttonText != null && buttonIcon != null) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = buttonText, color = color)
                // The default onClick does nothing, so callers that show a button must pass their
                // own handler.
                HaloIconButton(onClick = onClick) {
                    Icon(buttonIcon, null, tint = color)
                }
            }
        }
    }
}

/**
 * This when is an expression with no else, so it must cover every state, and a new enum value will
 * not compile until it is mapped here. NO_GOOD reuses the no_product string that also labels the
 * button.
 */
@Composable
private fun getStateText(state: EquipmentTaskItemState): String = when (state) {
    EquipmentTaskItemState.SET_AND_SCAN_GOOD -> stringResource(Res.string.features_shop_equipment__set_and_scan_product_text)
    EquipmentTaskItemState.SCAN_GOOD -> stringResource(Res.string.features_shop_equipment__scan_product_text)
    EquipmentTaskItemState.SCAN_TAG -> stringResource(Res.string.features_shop_equipment__scan_tag_text)
    EquipmentTaskItemState.PRINT_AND_SCAN_TAG -> stringResource(Res.string.features_shop_equipment__print_and_scan_tag_text)
    EquipmentTaskItemState.NO_GOOD -> stringResource(Res.string.features_shop_equipment__no_product)
    EquipmentTaskItemState.CHECKED_AND_DONE -> stringResource(Res.string.features_shop_equipment__checked_nad_done_text)
}

/**
 * The four scan and print states share color3Highest, while NO_GOOD and CHECKED_AND_DONE share
 * color2Highest.
 */
@Composable
private fun getStateColor(state: EquipmentTaskItemState): Color = when (state) {
    EquipmentTaskItemState.SET_AND_SCAN_GOOD,
    EquipmentTaskItemState.SCAN_GOOD,
    EquipmentTaskItemState.SCAN_TAG,
    EquipmentTaskItemState.PRINT_AND_SCAN_TAG -> HaloTheme.colors.ext.color3Highest

    EquipmentTaskItemState.NO_GOOD,
    EquipmentTaskItemState.CHECKED_AND_DONE -> HaloTheme.colors.ext.color2Highest
}

/**
 * The product-scanning states get the box icon, the tag states get priceTagCross, and the two
 * final states get checkWithoutCircle.
 */
@Composable
private fun getStateIcon(state: EquipmentTaskItemState): ImageVector = when (state) {
    EquipmentTaskItemState.SET_AND_SCAN_GOOD,
    EquipmentTaskItemState.SCAN_GOOD,
        -> HaloIcons.X24.box

    EquipmentTaskItemState.SCAN_TAG,
    EquipmentTaskItemState.PRINT_AND_SCAN_TAG,
        -> HaloIcons.X24.priceTagCross

    EquipmentTaskItemState.NO_GOOD,
    EquipmentTaskItemState.CHECKED_AND_DONE,
        -> HaloIcons.X24.checkWithoutCircle
}

/**
 * This is the highlight layer's alpha when isHighlight is true, which draws color2 fully.
 */
private const val ALPHA_COLOR = 1f
/**
 * This is the alpha when isHighlight is false, which makes the layer invisible while it still
 * takes up space.
 */
private const val NO_ALPHA_COLOR = 0f

/**
 * The photo width sets both the photo box and its column, so the two always match.
 */
private val PHOTO_WIDTH = 80.dp
/**
 * The photo height applies only to the image box. The PLU text adds its own height below it.
 */
private val PHOTO_HEIGHT = 104.dp
