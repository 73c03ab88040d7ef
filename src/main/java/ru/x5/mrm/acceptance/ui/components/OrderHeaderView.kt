/*
 * Renders an order header card: the supplier name, an optional alcohol-type badge and veterinary
 * state item, then a list of title/description rows. When the list has more than three entries,
 * the first three are shown at all times, with the last of them faded by a gradient while
 * collapsed. The remaining entries sit in an AnimatedVisibility block that a "more"/"collapse"
 * text button at the bottom toggles. Expansion state lives in remembered local state. Lists of
 * three or fewer entries use a plain column with no button.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.resources.R

/**
 * Serves both as the number of rows shown before expanding and as the threshold for the toggle,
 * since only lists strictly longer than this get one. For example, a size of 3 gives the plain
 * layout, while a size of 4 shows three rows and hides one.
 */
private const val FIX_VISIBLE_DATA_COUNT = 3

@Composable
fun OrderHeaderView(
    data: OrderHeaderViewData
) {
    // Read by the fade choice for the last visible row, by the AnimatedVisibility block and by the
    // button label. Only the button click changes it.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .borderBottom(AppTheme.colors.divider),
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp4),
        ) {
            Text(
                text = data.supplier,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )

            //Alcohol type and veterinary status
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp12),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank alcohol type drops the leading spacer, icon and text together, so the
                // side inset is only applied when the badge exists.
                if (data.alcoholType.isNotBlank()) {
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    Icon(
                        icon = AppTheme.icons.x16.alcoholFull,
                        contentDescription = null,
                        tint = AppTheme.colors.info,
                    )
                    Text(
                        text = data.alcoholType,
                        color = AppTheme.colors.info,
                        style = AppTheme.typography.caption,
                    )
                }

                //Veterinary
                data.vetStatusType?.let {
                    // Shown only when vetStatusType is non-null. Its start padding is the side
                    // offset minus buttonHorizontalSmall, so it changes if either theme value
                    // changes.
                    ArrivalVeterinaryStateItem(
                        it,
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall
                        )
                    )
                }
            }

            // The same size check guards the More/Collapse button further down, so both conditions
            // must stay in step or the button could appear without hidden rows.
            if (data.dataList.size > FIX_VISIBLE_DATA_COUNT) {

                // Because this branch only runs when size exceeds three, both ranges are valid for
                // subList. With five entries, the visible part is indices 0 to 2 and the hidden
                // part is indices 3 and 4.
                val unexpandedList = data.dataList.subList(0, FIX_VISIBLE_DATA_COUNT)
                val expandedList = data.dataList.subList(FIX_VISIBLE_DATA_COUNT, data.dataList.size)

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppTheme.dimens.offset.side,
                            top = AppTheme.dimens.offset.dp16,
                            end = AppTheme.dimens.offset.side,
                            bottom = 0.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                ) {

                    // The colors are read here in composition because the draw lambda below runs
                    // outside composition, where AppTheme values cannot be read.
                    val transparentColor = AppTheme.colors.transparent
                    val surfaceColor = AppTheme.colors.surface
                    // Fades the last visible row out while the list is collapsed
                    val gradientBrush = Modifier
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    transparentColor,
                                    surfaceColor
                                )
                            )
                        )
                        .drawWithCache {
                            // Drawing the rect after drawContent overlays the gradient on top of
                            // the row's text. The gradient runs from transparent at the top to the
                            // surface color at two thirds of the height, and below that it clamps
                            // to solid surface. On a 48px row, the fade ends at 32px and the
                            // bottom 16px are fully covered.
                            onDrawWithContent {
                                drawContent()
                                drawRect(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            transparentColor,
                                            surfaceColor
                                        ),
                                        startY = 0f,
                                        endY = this.size.height / 1.5f,
                                    ),
                                    topLeft = Offset.Zero,
                                    size = size
                                )
                            }
                        }

                    // Only the third row gets the fade, and only while collapsed. Unlike the other
                    // rows, gradientBrush carries no fillMaxWidth, so that row is sized by its
                    // content.
                    unexpandedList.forEachIndexed { index, orderHeaderData ->
                        TitleDescriptionRow(
                            orderHeaderData,
                            modifier = if (index == unexpandedList.lastIndex && !isExpanded) {
                                gradientBrush
                            } else Modifier.fillMaxWidth()
                        )
                    }
                }

                // The hidden rows enter composition only while visible or animating. A top padding
                // of dp8 matches the dp8 spacing above, so expanded rows keep the same rhythm as
                // the first three.
                AnimatedVisibility(visible = isExpanded) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimens.offset.side,
                                top = AppTheme.dimens.offset.dp8,
                                end = AppTheme.dimens.offset.side,
                                bottom = 0.dp
                            ),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                    ) {
                        // Holds every entry after the third, in the original order.
                        expandedList.forEach { orderHeaderData ->
                            TitleDescriptionRow(
                                orderHeaderData,
                                Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            } else {
                //Default layout - if has no "More" button
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimens.offset.side,
                            vertical = AppTheme.dimens.offset.dp16
                        )
                ) {
                    // An empty list reaches this branch too, and then renders only the vertical
                    // padding.
                    data.dataList.forEach { orderHeaderData ->
                        TitleDescriptionRow(
                            orderHeaderData,
                            Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }

        //More/Collapse button
        if (data.dataList.size > FIX_VISIBLE_DATA_COUNT) {
            // The whole full-width box is the touch target; each click flips isExpanded, and the
            // label is re-derived from it.
            Box(
                modifier = Modifier.clickable { isExpanded = !isExpanded },
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = if (isExpanded) stringResource(R.string.collapse) else stringResource(R.string.more_details),
                    modifier = Modifier
                        .padding(vertical = AppTheme.dimens.offset.dp12)
                        .fillMaxWidth(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2Medium,
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}

/**
 * Its single data row exercises only the plain layout branch. With vetStatusType set to null, the
 * veterinary item is not drawn.
 */
@Preview
@Composable
private fun OrderHeaderViewPreview() {
    AppTheme {
        OrderHeaderView(
            OrderHeaderViewData(
                supplier = "АБВГД",
                alcoholType = "РАЗЛИВНОЙ",
                vetStatusType = null,
                vetStatus = null,
                dataList = listOf(UiTitleWithDescriptionData(title = "Поставка:", description = "01.02.2024")),
            )
        )

    }
}
