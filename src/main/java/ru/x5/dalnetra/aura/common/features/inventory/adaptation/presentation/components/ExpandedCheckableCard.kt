/*
 * Shows a scrollable list of cards: each card is a pinned header row with a checkbox, a title and
 * a rotating chevron, followed by that card's entry rows with their own checkboxes and product
 * details. Expand flags live inside the composable. Checked states are only copied from the
 * incoming data: every checkbox click goes out through the callback, and a box changes only once
 * the caller passes a new list with updated isChecked values. Header and entry rows find their
 * state by the card's position, so both remembered lists must stay index-aligned with dataList.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.AdditionalType
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ExpandedCheckableCardData
import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCard
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Chevron angle in degrees while a card is expanded; collapsing animates it to CHEVRON_UPSIDE_UP,
 * half a turn away.
 */
private const val CHEVRON_DEFAULT = 270f
private const val CHEVRON_UPSIDE_UP = 90f
/**
 * Milliseconds shared by the chevron rotation and the entry rows' size animation, so both run for
 * the same time.
 */
private const val EXPAND_DURATION = 300

/**
 * For each card this adds an optional gap, one sticky header and one lazy item per entry, so the
 * list's item count grows with the total number of entries, not with the number of cards. When the
 * card count changes, the expand flags are recreated and every card opens again.
 */
@Suppress("LongMethod", "CognitiveComplexMethod")
@Composable
fun ExpandedCheckableCardList(
    dataList: List<ExpandedCheckableCardData>,
    modifier: Modifier = Modifier,
    onCheckedChangeListener: (itemIdentify: String, isChecked: Boolean) -> Unit,
) {
    // One expand flag per card, index-aligned with dataList, and every card starts expanded.
    // Unlike checkList, this is keyed only on the card count, so flags survive same-size updates.
    val expandedState = remember(dataList.size) { dataList.map { true }.toMutableStateList() }
    // Rebuilt from each entry's isChecked whenever dataList changes by equality. No click writes
    // to these states, so they only mirror the caller's data.
    val checkList = remember(dataList) {
        dataList.map { statement -> statement.items.map { item -> mutableStateOf(item.isChecked) } }
    }

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = HaloTheme.spacings.m4),
    ) {
        dataList.forEachIndexed { index, cardItem ->
            if (index != 0) {
                // Gaps go only between cards, so N cards yield N-1 spacers and the first card sits
                // right under the top padding.
                item { Spacer(modifier = Modifier.height(HaloTheme.spacings.m8)) }
            }

            // The header stays pinned at the top while its own entries scroll beneath it. Tapping
            // the row flips this card's expand flag.
            stickyHeader {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HaloTheme.colors.surface)
                        .clickable { expandedState[index] = !expandedState[index] },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // True only when every entry is checked. A card with no entries also gives
                    // true, because all on an empty list returns true.
                    val allChecked = checkList[index].all { it.value }

                    // Toggling the header sends one callback per entry with the same new value.
                    // For example, tapping the unchecked header of a three-entry card fires three
                    // calls with true, including calls for entries that are already checked.
                    HaloCheckbox(
                        checked = allChecked,
                        modifier = Modifier.padding(HaloTheme.spacings.m4),
                        onCheckedChange = { categoryCheck ->
                            checkList[index].forEachIndexed { j, _ ->
                                onCheckedChangeListener(dataList[index].items[j].id, categoryCheck)
                            }
                        },
                    )

                    Text(
                        text = cardItem.title,
                        style = HaloTheme.typography.bodyLarge,
                        color = HaloTheme.colors.onSurface,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis,
                    )

                    // Re-targets whenever this card's flag flips, swinging between 270 and 90
                    // degrees over EXPAND_DURATION; a flip mid-animation continues from the
                    // current angle.
                    val rotationAngle by animateFloatAsState(
                        targetValue = if (expandedState[index]) CHEVRON_DEFAULT else CHEVRON_UPSIDE_UP,
                        animationSpec = tween(
                            durationMillis = EXPAND_DURATION,
                            easing = FastOutLinearInEasing,
                        ),
                    )
                    Icon(
                        imageVector = HaloIcons.X24.Chevron1Right,
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(rotationAngle)
                            .padding(horizontal = HaloTheme.spacings.m8),
                    )
                }
            }
            // Entry slots stay in the list even while the card is collapsed. Only their content is
            // skipped, so a collapsed card's slots shrink instead of being removed.
            items(
                count = cardItem.items.size,
                itemContent = { itemIndex ->
                    Column(
                        modifier = Modifier
                            .background(HaloTheme.colors.surface)
                            .fillMaxWidth()
                            .animateContentSize(
                                animationSpec = tween(
                                    durationMillis = EXPAND_DURATION,
                                    easing = LinearOutSlowInEasing,
                                ),
                            ),
                    ) {
                        // When the flag is false the Column has no children, and
                        // animateContentSize animates its height down to zero; expanding grows it
                        // back over the same duration.
                        if (expandedState[index]) {
                            val item = dataList[index].items[itemIndex]

                            Divider(
                                modifier = Modifier.padding(start = HaloTheme.spacings.m12),
                                color = HaloTheme.colors.surfaceContainerLowest,
                            )

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = HaloTheme.spacings.m8),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Shows the mirrored value from checkList rather than a local
                                // toggle; the click is only forwarded with this entry's id.
                                HaloCheckbox(
                                    checked = checkList[index][itemIndex].value,
                                    modifier = Modifier.padding(HaloTheme.spacings.m4),
                                    onCheckedChange = { isChecked ->
                                        onCheckedChangeListener(item.id, isChecked)
                                    },
                                )

                                // The category is passed as null here, and the trailing status
                                // text is drawn only when the entry carries additionalData.
                                ProductCard(
                                    productPhoto = item.photoPath.orEmpty(),
                                    productName = item.name,
                                    productCategory = null,
                                    productPlu = item.plu,
                                    modifier = Modifier.weight(1f),
                                    actionContent = {
                                        item.additionalData?.let {
                                            // The when has no else branch, so every AdditionalType
                                            // constant needs its own colour here or the expression
                                            // will not compile.
                                            val color = when (it.type) {
                                                AdditionalType.SUCCESS -> HaloTheme.colors.ext.color2Highest
                                                AdditionalType.ERROR -> HaloTheme.colors.ext.color3Highest
                                                AdditionalType.DEFAULT -> HaloTheme.colors.onSurfaceVariant
                                            }
                                            // Kept to one line and cut with an ellipsis when too
                                            // long, aligned to the end edge of its slot.
                                            Text(
                                                text = it.additionalData,
                                                style = HaloTheme.typography.titleSmall,
                                                color = color,
                                                maxLines = 1,
                                                softWrap = false,
                                                overflow = TextOverflow.Ellipsis,
                                                textAlign = TextAlign.End,
                                                modifier = Modifier.padding(end = HaloTheme.spacings.m8),
                                            )
                                        }
                                    },
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}

@Preview
@Composable
private fun ExpandedCheckableCardPreview() {
    // The preview passes an empty list, so it renders only the list's vertical padding and no
    // cards.
    HaloThemeFlowColumnPreview {
        ExpandedCheckableCardList(
            dataList = emptyList(),
            onCheckedChangeListener = { _, _ -> },
        )
    }
}
