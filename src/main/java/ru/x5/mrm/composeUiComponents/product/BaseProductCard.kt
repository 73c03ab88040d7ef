/*
 * Renders a deprecated product card that places a photo thumbnail, name, optional category and a
 * PLU row with an optional trailing label side by side in a ConstraintLayout, with optional slots
 * for a top-right action and an info block under the text. A full-width box for caller-supplied
 * bottom content sits below the card inside an outer Column. Whether each optional slot is null
 * decides both whether it draws and how the neighbouring text is constrained, so layout links
 * change with the arguments. The private previews show the card alone and nested inside
 * BaseProductExpandedCard, in light and default variants.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.ProductPhotoThumbnail
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R

/**
 * Карточка базовой информации о продукте.
 * Используется там, где нужно отобразить название, категорию и/или PLU продукта
 *
 * @param productName Название продукта
 * @param productPhotoPath ссылка на фото продукта
 * @param productCategory Категория продукта. Если не задан, выбранный слот не будет отображен
 * @param productPlu PLU
 * @param onPhotoClick callback на клик фото
 * @param photoSize размер фото продукта
 * @param modifier Modifier
 * @param contentPadding определяет внешний паддинг для всех компонентов внутри карточки
 * @param action верхний правый контент. Если не задан, выбранный слот не будет отображен.
 * @param label правый контент в строке PLU. Если не задан, выбранный слот не будет отображен
 * @param infoContent нижнее расширяемое контентное поле.
 * @param bottomContent нижнее контентное поле, расположенное под карточкой.
 * Если не задан, выбранный слот не будет отображен
 * */
@Deprecated("use BaseProductCardV2", replaceWith = ReplaceWith("BaseProductCardV2"))
@Composable
fun BaseProductCard(
    productName: String? = null,
    productPhotoPath: String? = null,
    productCategory: String? = null,
    productPlu: String? = null,
    onPhotoClick: (() -> Unit)? = null,
    photoSize: Dp = AppTheme.dimens.size.imageM,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    action: @Composable (BoxScope.() -> Unit)? = null,
    label: @Composable (RowScope.() -> Unit)? = null,
    infoContent: @Composable (BoxScope.() -> Unit)? = null,
    bottomContent: @Composable (BoxScope.() -> Unit)? = null,
) {
    // The outer Column stacks the constrained card above the bottom-content box; the caller's
    // modifier applies here, so its padding wraps both parts, while contentPadding applies only to
    // the inner ConstraintLayout.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Height wraps content, so the card grows with a multi-line name or category instead of
        // clipping.
        ConstraintLayout(modifier = Modifier
            .padding(contentPadding)
            .fillMaxWidth()
            .wrapContentHeight()) {
            // createRefs destructures exactly six references; the category reference is created
            // even when no category Text is bound to it.
            val (photo, name, category, pluRow, actionBox, infoContentBox) = createRefs()
            // offsetSide separates columns and margins around the info block, and offsetSmall
            // separates the stacked text lines.
            val offsetSide = AppTheme.dimens.offset.side
            val offsetSmall = AppTheme.dimens.offset.dp4

            // The photo is pinned to the top-start corner, and every text element's start links to
            // its end, so photoSize shifts where all text columns begin.
            ProductPhotoThumbnail(
                path = productPhotoPath,
                modifier = Modifier.constrainAs(photo) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                onClick = onPhotoClick,
                imageSize = photoSize,
            )

            // The name is always drawn, even when productName is null; fillToConstraints makes it
            // take the width between the photo and its end anchor and wrap to more lines rather
            // than overflow.
            Text(
                text = productName.getOrDummy(),
                modifier = Modifier.constrainAs(name) {
                    start.linkTo(photo.end, margin = offsetSide)
                    top.linkTo(parent.top)
                    // With an action, the name stops offsetSide before the action box so the two
                    // never overlap; without one it runs to offsetSide from the card's right edge.
                    end.linkTo(if (action != null) actionBox.start else parent.end, margin = offsetSide)
                    width = Dimension.fillToConstraints
                },
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary,
            )

            // The action box is always laid out at the top-right corner even when action is null,
            // but then nothing links to it and it holds no content.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(actionBox) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The lambda gets this Box as its BoxScope receiver, so callers can use align
                // inside it.
                action?.invoke(this)
            }

            // The category Text is only composed when a category is given; the PLU row's top
            // constraint below checks the same condition, so the two must stay in sync or the row
            // would link to an unplaced reference.
            if (productCategory != null) {
                Text(
                    text = productCategory.getOrDummy(),
                    modifier = Modifier.constrainAs(category) {
                        start.linkTo(photo.end, margin = offsetSide)
                        top.linkTo(name.bottom, margin = offsetSmall)
                        end.linkTo(parent.end, margin = offsetSide)
                        width = Dimension.fillToConstraints
                    },
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary,
                )
            }

            // Unlike the name, the PLU row always ends at the parent's end, so a label can sit
            // under the action column.
            Row(
                modifier = Modifier.constrainAs(pluRow) {
                    // The PLU row sits under the category when it is shown, otherwise under the name
                    if (productCategory != null) {
                        top.linkTo(category.bottom, margin = offsetSmall)
                    } else {
                        top.linkTo(name.bottom, margin = offsetSmall)
                    }
                    // Start and end match the category's anchors so the name, category and PLU row
                    // line up in one text column.
                    start.linkTo(photo.end, margin = offsetSide)
                    end.linkTo(parent.end, margin = offsetSide)
                    width = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The PLU line is formatted from a string resource with the value filled in; when
                // a label is present it gets an 8dp end gap, otherwise no gap, and SpaceBetween
                // pushes the label to the row's far end.
                Text(
                    text = stringResource(
                        R.string.plu,
                        productPlu.getOrDummy()
                    ),
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(
                            end = if (label != null) AppTheme.dimens.offset.dp8 else 0.dp
                        ),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary,
                )
                // The label receives this Row's RowScope, so it can use alignByBaseline to share
                // the PLU text's baseline.
                label?.invoke(this)
            }

            // The info box is always placed so the bottom margin always applies; its top gap
            // collapses to 0dp when infoContent is null, leaving only offsetSide below the PLU row
            // as bottom space.
            Box(
                modifier = Modifier
                    .wrapContentSize(Alignment.CenterStart)
                    .constrainAs(infoContentBox) {
                        top.linkTo(pluRow.bottom, margin = if (infoContent != null) offsetSide else 0.dp)
                        // The info block starts at the parent's start, not the photo's end, so it
                        // spans the full width; its top depends only on the PLU row, not on the
                        // photo's bottom.
                        start.linkTo(parent.start, margin = offsetSide)
                        end.linkTo(parent.end, margin = offsetSide)
                        bottom.linkTo(parent.bottom, margin = offsetSide)
                        width = Dimension.fillToConstraints
                    },
                contentAlignment = Alignment.TopStart
            ) {
                infoContent?.invoke(this)
            }
        }

        // The bottom box sits outside the ConstraintLayout, so contentPadding does not indent it;
        // it is composed even when bottomContent is null, then holding nothing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) { bottomContent?.invoke(this) }
    }
}

/**
 * The light previews wrap their content in AppTheme and render on a TV 720p device with a white
 * background.
 */
@Preview(
    name = "Product Layout Light Preview",
    device = Devices.TV_720p,
    backgroundColor = 0xFFFFFF,
)
@Composable
private fun BaseProductLayoutLightPreview() {
    AppTheme() {
        BaseProductLayoutPreview()
    }
}

@Preview(
    name = "Product Expanded Layout Light Preview",
    device = Devices.TV_720p,
    backgroundColor = 0xFFFFFF,
)
@Composable
private fun BaseProductExpandedCardLightPreview() {
    AppTheme() {
        BaseProductExpandedLayoutPreview()
    }
}

/**
 * This preview fills every text field and both the label and action slots, so the name ends before
 * the action and the PLU row shows a trailing label.
 */
@Preview(
    name = "Product Layout Preview",
    device = Devices.DEFAULT,
)
@Composable
private fun BaseProductLayoutPreview() {
    Surface(
        color = AppTheme.colors.surface,
    ) {
        // The card gets its background and 16dp padding from the modifier, so the padding also
        // surrounds the empty bottom-content box.
        BaseProductCard(
            productName = "Молоко Домик в деревне ультрапастеризованное 2-4",
            productCategory = "Молочная продукция, кальций и алгоритмы",
            productPlu = "123456789",
            label = {
                Text(
                    text = "7 Дней",
                    color = AppTheme.colors.negative
                )
            },
            action = {
                Text(
                    text = "Очистить",
                    style = AppTheme.typography.body2
                )
            },
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(AppTheme.dimens.offset.dp16)
                .fillMaxWidth()
        )
    }
}

@Preview(
    name = "Expanded Product Layout Preview",
    device = Devices.DEFAULT,
    backgroundColor = 0xFFFFFF,
)
@Composable
private fun BaseProductExpandedLayoutPreview() {
    Surface(
        color = AppTheme.colors.surface,
    ) {
        // The nested card leaves action out, so its name runs to the right edge, and it uses the
        // smaller imageXS photo size.
        BaseProductExpandedCard(
            imageUrl = "",
            productContent = {
                BaseProductCard(
                    productName = "Молоко Домик в деревне ультрапастеризованное 2-4",
                    productCategory = "Молочная продукция, кальций и алгоритмы",
                    productPlu = "123456789",
                    label = {
                        Text(
                            text = "7 Дней",
                            color = AppTheme.colors.negative
                        )
                    },
                    photoSize = AppTheme.dimens.size.imageXS,
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .padding(AppTheme.dimens.offset.dp16)
                        .fillMaxWidth()
                )
            },
            bottomContent = {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // A one-pixel-thick divider separates the nested card from the long text in
                    // the expanded card's bottom content.
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.divider,
                        thickness = 1.dp
                    )
                    Text(
                        modifier = Modifier
                            .padding(AppTheme.dimens.offset.dp16)
                            .fillMaxWidth(),
                        text = "Непонятно мне чего ему не хватало. Сел я такому в машину с собаками, та и сам Гагарин сел в машину. А дальше неслись до самой деревни Шабурново, а тут еще и погода так испортилась. И это все со мной, всё со моей жизнью. Однажды я съел банку варенья, раскатал рулетом пять рулонов обоев...",
                        style = AppTheme.typography.body2

                    )
                }
            },
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.offset.dp16)
        )
    }
}
