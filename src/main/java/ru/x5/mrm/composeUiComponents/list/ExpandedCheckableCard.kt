/*
 * Renders grouped products as a scrolling list in which each group has a sticky header and one row
 * per product. The header holds a checkbox that is checked when all of the group's items are
 * checked, the group title, and a chevron that turns as the group expands or collapses. Expansion
 * is kept locally, one flag per group. Check state is only read from each item's isChecked, and
 * clicks are passed to onCheckedChangeListener as (item id, new value), so the caller must supply
 * updated data before any checkbox changes.
 */
package ru.x5.mrm.composeUiComponents.list

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.BaseProductCard
import ru.x5.mrm.core.model.ProductUnit

/**
 * Duration in milliseconds shared by the chevron rotation and the row size animation, so the two
 * run in step.
 */
private const val EXPAND_DURATION = 300

/**
 * The right-pointing chevron is rotated clockwise by these angles: at 90 degrees it points down
 * (collapsed), and at 270 degrees it points up (expanded).
 */
private const val CHEVRON_UPSIDE_UP = 90F
private const val CHEVRON_DEFAULT = 270F

/**
 * Relies on dataList indices matching between expandedState, checkList and the lazy items below,
 * so a group's position is its identity within one composition.
 */
@Composable
fun ExpandedCheckableCardList(
    dataList: List<ExpandedCheckableCardData>,
    modifier: Modifier = Modifier,
    onCheckedChangeListener: (String, Boolean) -> Unit,
) {
    // One flag per group, all starting expanded and indexed like dataList. It is keyed on the
    // group count, so it is rebuilt when dataList's size changes.
    val expandedState = remember(dataList.size) { dataList.map { true }.toMutableStateList() }
    // Rebuilt from isChecked on every recomposition and never written here, so each checkbox shows
    // the caller's data and a click shows only once the caller passes changed data back in.
    val checkList: List<List<MutableState<Boolean>>> = dataList
        .map { it.items.map { item -> mutableStateOf(item.isChecked) } }

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = AppTheme.dimens.offset.dp8),
    ) {
        // Each group adds a divider (skipped before the first group), one sticky header and one
        // lazy item per product, in that order.
        dataList.forEachIndexed { i, item ->
            if (i != 0) item { Divider() }
            stickyHeader {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .clickable {
                        // Flipping this snapshot-list entry recomposes everything that reads
                        // expandedState[i], which means this header's chevron and all of the
                        // group's rows.
                        expandedState[i] = !expandedState[i]
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Computed on each recomposition. Items [true, false] give false and [true,
                    // true] give true; a group with no items gives true, because all() on an empty
                    // list is true.
                    val allChecked = checkList[i].all { it.value }
                    // The header's new value is sent once per item of the group, including items
                    // that already have it. With items [true, false], the header is unchecked, so
                    // a click sends (id1, true) and (id2, true).
                    Checkbox(
                        checked = allChecked,
                        onCheckedChange = { categoryCheck ->
                            checkList[i].forEachIndexed { index, _ ->
                                onCheckedChangeListener(dataList[i].items[index].id, categoryCheck)
                            }
                        },
                        modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                    )
                    // weight(1f) lets the title take the width left over after the checkbox and
                    // chevron, and ellipsizes it on one line.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        text = item.title,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // The target follows the group's flag. animateFloatAsState starts at its first
                    // target, so a group shown expanded appears at 270 without animating.
                    val rotationAngle by animateFloatAsState(
                        targetValue = if (expandedState[i]) CHEVRON_DEFAULT else CHEVRON_UPSIDE_UP,
                        animationSpec = tween(
                            durationMillis = EXPAND_DURATION,
                            easing = FastOutLinearInEasing
                        )
                    )

                    Icon(
                        icon = AppTheme.icons.x24.chevronRight,
                        modifier = Modifier
                            .rotate(rotationAngle)
                            .padding(horizontal = AppTheme.dimens.offset.side),
                    )
                }
            }

            // Rows are emitted even for a collapsed group. A collapsed row becomes an empty Column
            // of zero height, and animateContentSize animates the shrink instead of removing the
            // item from the list.
            items(item.items.size) {
                Column(
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .fillMaxWidth()
                        .animateContentSize(
                            animationSpec = tween(
                                durationMillis = EXPAND_DURATION,
                                easing = LinearOutSlowInEasing
                            )
                        )
                ) {
                    if (expandedState[i]) {
                        // Here it is the product's index inside group i, not the group index.
                        val productItem = dataList[i].items[it]
                        Divider(
                            modifier = Modifier.padding(start = AppTheme.dimens.offset.dp24),
                            color = AppTheme.colors.background5,
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = AppTheme.dimens.offset.side),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Inside onCheckedChange, it is the checkbox's new Boolean value and
                            // shadows the row index, so the id is taken from productItem, which
                            // was captured outside the lambda.
                            Checkbox(
                                checked = checkList[i][it].value,
                                onCheckedChange = { onCheckedChangeListener(productItem.id, it) },
                                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                            )
                            // The label slot shows something only when additionalData is not null;
                            // otherwise it emits nothing.
                            BaseProductCard(
                                productName = productItem.name,
                                productPhotoPath = productItem.photoPath,
                                productPlu = productItem.plu,
                            label = {
                                productItem.additionalData?.let { additionalData ->
                                    Text(
                                        text = additionalData.text,
                                        modifier = Modifier
                                            .alignByBaseline()
                                            .padding(end = AppTheme.dimens.offset.side),
                                        style = AppTheme.typography.body2,
                                        color = when (additionalData.type) {
                                            // The when expression has no else branch, so it must
                                            // list every AdditionalType value to compile, and a
                                            // new type has to be given a colour here.
                                            AdditionalType.SUCCESS -> AppTheme.colors.positive
                                            AdditionalType.ERROR -> AppTheme.colors.negative
                                            AdditionalType.DEFAULT -> AppTheme.colors.textSecondary
                                        },
                                        textAlign = TextAlign.End,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Sample data of four groups with one item each, using different ids and alternating checked
 * states, so both header states and both label colours appear.
 */
@Preview
@Composable
fun ExpandedCheckableCardPreview() {
    val list = listOf(
        ExpandedCheckableCardData(
            title = "Напитки, соки, воды (2)",
            items = listOf(
                ExpandedCheckableCardItemData(
                    id = "434235235",
                    plu = "32529",
                    photoPath = null,
                    name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                    unit = ProductUnit.ST,
                    additionalData = AdditionalData(
                        text = "-3 шт.",
                        type = AdditionalType.ERROR
                    ), isChecked = false
                )
            )
        ), ExpandedCheckableCardData(
            title = "Напитки, соки, воды (2)",
            items = listOf(
                ExpandedCheckableCardItemData(
                    id = "43423523",
                    plu = "32529",
                    photoPath = null,
                    name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                    unit = ProductUnit.ST,
                    additionalData = AdditionalData(
                        text = "+5 шт.",
                        type = AdditionalType.SUCCESS
                    ), isChecked = true
                )
            )
        ), ExpandedCheckableCardData(
            title = "Напитки, соки, воды (2)",
            items = listOf(
                ExpandedCheckableCardItemData(
                    id = "4342355",
                    plu = "32529",
                    photoPath = null,
                    name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                    unit = ProductUnit.ST,
                    additionalData = AdditionalData(
                        text = "-3 шт.",
                        type = AdditionalType.ERROR
                    ), isChecked = false
                )
            )
        ), ExpandedCheckableCardData(
            title = "Напитки, соки, воды (2)",
            items = listOf(
                ExpandedCheckableCardItemData(
                    id = "4342",
                    plu = "32529",
                    photoPath = null,
                    name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                    unit = ProductUnit.ST,
                    additionalData = AdditionalData(
                        text = "+10 шт.",
                        type = AdditionalType.SUCCESS
                    ), isChecked = true
                )
            )
        )
    )

    // The listener does nothing, so in the preview checkboxes stay as given, while headers still
    // expand and collapse.
    ExpandedCheckableCardList(list, onCheckedChangeListener = { _, _ -> })
}
