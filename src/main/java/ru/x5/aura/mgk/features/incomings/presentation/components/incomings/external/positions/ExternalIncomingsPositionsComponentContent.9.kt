/*
 * Renders one pallet position of an external incoming as a clickable card, and holds a private
 * drawing helper that strikes a diagonal line over label content. PositionItem reads everything
 * from the wrapped position and its UI flags, and picks the card background, the badges, the
 * action buttons and a one-line summary from them. It keeps no state of its own except the press
 * state of the EVSD search icon. Every user action goes out through a callback with the item or
 * position, so the caller owns selection, hint visibility and loading states.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.widget.HaloStatisticWidgetBySurface
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Draws the label content and, when blocked, a line crossing it from the top left to the bottom right corner.
private fun ContentDrawScope.drawEgaisLabelContent(
    isBlocked: Boolean,
    lineBlockColor: Color,
    strokeWidth: Float,
) {
    // Content is drawn first so the block line lands on top of it; without this order the label
    // would hide the line.
    drawContent()
    if (isBlocked) {
        // The line runs past both side edges by one stroke width, so its ends fully cover the
        // corners: with width 100 and stroke 2 it goes from (-2, 0) to (102, height).
        drawLine(
            color = lineBlockColor,
            start = Offset(-strokeWidth, 0f),
            end = Offset(size.width + strokeWidth, size.height),
            strokeWidth = strokeWidth,
        )
    }
}

/**
 * Builds the card from the position and its checkable wrapper. showCheckBox switches the card into
 * selection mode, which changes what taps do and hides the EVSD search icon. isArchive turns off
 * the quantity colouring and switches the order badge to success colours. The dash default is only
 * used when there is no corrected quantity.
 */
@Composable
internal fun PositionItem(
    shouldShowOrderNumber: Boolean,
    showCheckBox: Boolean,
    isArchive: Boolean,
    item: CheckableIncomingsPalletPosition,
    dash: String = stringResource(Res.string.txt_empty_dash),
    onPluClick: (String) -> Unit,
    onPositionClick: (item: CheckableIncomingsPalletPosition) -> Unit,
    onCheckClick: (item: CheckableIncomingsPalletPosition) -> Unit,
    onNullifyMarkablePositionClick: (item: CheckableIncomingsPalletPosition) -> Unit,
    onDeleteExcisableAlcoholClick: (item: CheckableIncomingsPalletPosition) -> Unit,
    onShowMarkableLabelHint: () -> Unit,
    onSearchEvsdClick: (IncomingsPalletPosition) -> Unit,
) {
    // Computed once because it decides both whether the return badge is shown and whether the
    // order number badge is hidden.
    val shouldShowEvsdReturnReason =
        IncomingsPalletPosition.VeterinaryReturn.isExistsAndNot0(item.position.veterinaryReturn)
    // A null corrected quantity means nothing has been counted yet: the background stays default
    // and the summary shows the dash.
    val quantityFinal = item.position.correctedQuantity
    val isEgaisBlock = item.position.egaisState.isBlock

    // The packing list quantity takes priority over the target quantity whenever it is non-null,
    // and the result is used both for colouring and for the summary.
    val targetQuantity = item.position.packingListQuantity ?: item.position.targetQuantity
    // An EGAIS block always gives color3, even in the archive. Otherwise, outside the archive, a
    // quantity equal to the target gives color2 and any other counted quantity gives color3. For
    // example, 10 of 10 gives color2 and 8 of 10 gives color3. An uncounted quantity or any
    // archived, unblocked item gives null, the default background.
    val modifierBackgroundColor = if (isEgaisBlock) {
        HaloTheme.colors.ext.color3
    } else if (!isArchive) {
        when {
            quantityFinal == null -> null
            quantityFinal == targetQuantity -> HaloTheme.colors.ext.color2
            else -> HaloTheme.colors.ext.color3
        }
    } else null

    // Shared outer modifier that stretches the card to full width with horizontal padding.
    val modifier = Modifier.fillMaxWidth()
        .padding(horizontal = HaloTheme.spacings.m8)
    HaloStatisticWidgetBySurface(
        title = {
            Text(
                text = item.position.name,
                modifier = Modifier.fillMaxWidth(0.9f)
            )
        },
        subtitle = {},
        onClick = {
            if (showCheckBox) {
                // In selection mode a tap toggles the check instead of opening the position.
                onCheckClick(item)
            } else {
                // Outside selection mode a tap opens the position.
                onPositionClick(item)
            }
        },
        onLongClick = {
            if (!showCheckBox) {
                // A long press outside selection mode sends the same check callback, so the caller
                // can start selection with this item. In selection mode a long press does nothing.
                onCheckClick(item)
            }
        },
        modifier = modifier,
        modifierBackgroundColor = modifierBackgroundColor,
        action = {
            Row(
                modifier = Modifier.fillMaxSize(0.95f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // The box is kept even when the checkbox is hidden, so the buttons after it keep
                // their place at the end of the row.
                Box(contentAlignment = Alignment.CenterStart) {
                    if (showCheckBox) {
                        // The checkbox ignores the new value it receives and reports the item
                        // through onCheckClick. It only reflects item.isChecked, so the caller
                        // must update the item for the box to change.
                        Checkbox(
                            checked = item.isChecked,
                            onCheckedChange = {
                                onCheckClick(item)
                            },
                            colors = HaloCustomCheckboxStyleOutline(
                                HaloTheme.colors, toggleableState = if (item.isChecked) {
                                    // The colour style is given a toggleable state that matches
                                    // isChecked, so its colours follow the same flag as the box.
                                    ToggleableState.On
                                } else {
                                    ToggleableState.Off
                                }, enabled = true
                            ),
                            modifier = Modifier.padding(HaloTheme.spacings.m4),
                        )
                    }
                }
                // A finished EVSD order status shows the failed button, whose click asks to
                // nullify the markable position. It shares the same deletion progress state as the
                // delete button.
                if (item.position.status is IncomingsPalletPositionStatus.EvsdOrderFinished) {
                    CrystalIncomingsPositionFailedButton(
                        modifier = Modifier.padding(HaloTheme.spacings.m6),
                        buttonState = item.deletingInProgressState,
                        onClickNull = {
                            onNullifyMarkablePositionClick(item)
                        },
                    )
                } else {
                    // Every other status shows the excisable alcohol delete button. It tracks two
                    // loading states, one for deletion and one for the GIS request.
                    CrystalDeleteExcisableAlcoholButton(
                        deleteExcisableLoadingButtonState = item.deletingInProgressState,
                        onClickNull = { item -> onDeleteExcisableAlcoholClick(item) },
                        loadingButtonState = item.deletingInProgressGisState,
                        state = DeleteItemState.Disabled,
                        item = item,
                    )
                }
            }
        },
        content = {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The thumbnail is shown only when a URL exists. If loading fails, a bundled
                    // placeholder of the same size is drawn instead.
                    item.position.thumbnailUrl?.let {
                        AuraAsyncImage(
                            model = it,
                            contentDescription = "",
                            modifier = Modifier.size(HaloTheme.sizes.s15),
                            error = {
                                AuraAsyncImage(
                                    DrawableResource.IMAGE_ANDROID_ROBOT_ALT,
                                    "",
                                    Modifier.size(HaloTheme.sizes.s15),
                                )
                            }
                        )
                    }
                    // The PLU and date row takes 90% of the width, which leaves room for the
                    // badges after it in the same row.
                    Row(Modifier.fillMaxWidth(0.9f).padding(HaloTheme.spacings.m4), verticalAlignment = Alignment.CenterVertically) {
                        // The PLU with KTU is preferred, and the PLU with verification digit is
                        // the fallback. The same string is shown and passed to onPluClick.
                        val plu = item.position.pluWithKTU ?: item.position.pluWithVerificationDigit
                        Text(
                            text = plu,
                            style = HaloTheme.typography.labelLarge,
                            modifier = Modifier.clickable { onPluClick(plu) },
                        )
                        // An unvalidated best-before state shows a fixed "not filled" text. All
                        // other listed states show " · " followed by the date, formatted against
                        // the current time, with today and yesterday replaced by words.
                        Text(
                            text = when (item.position.positionBestBeforeState) {
                                PositionBestBeforeState.NotValidated -> "Срок годности не заполнен"
                                is PositionBestBeforeState.Expired,
                                is PositionBestBeforeState.ExpiredInDays,
                                is PositionBestBeforeState.WillExpireSoon,
                                is PositionBestBeforeState.WillExpireTomorrow,
                                PositionBestBeforeState.Valid -> item.position.bestBeforeDate.run {
                                    " · " +
                                    toCalendarDateTimeString(
                                        CalendarFormats.dd_MM_yyyy,
                                        CalendarFormats.now(),
                                        "Сегодня",
                                        "Вчера",
                                        ""
                                    )
                                }
                            },
                            style = HaloTheme.typography.labelSmall,
                            modifier = Modifier
                        )
                    }
                    // Only one badge is shown, in this order: the veterinary return reason first,
                    // then the EGAIS block, then an undefined EGAIS state. Both EGAIS badges show
                    // a spinner until egaisBlokedBadgeUpdated becomes true, and a click asks for
                    // the markable label hint.
                    if (shouldShowEvsdReturnReason) {
                        item.position.veterinaryReturn?.let {
                            Badge(it)
                        }
                    } else if (isEgaisBlock) {
                        Badge(
                            template = "ЕГАИС: блок",
                            enableCopyButton = false,
                            withLeadingProgressIndicator = !item.egaisBlokedBadgeUpdated,
                            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4),
                            onclick = {
                                onShowMarkableLabelHint()
                            },
                        )
                    } else if (item.position.egaisState is Undefined) {
                        Badge(
                            template = "ЕГАИС=undefined",
                            enableCopyButton = false,
                            withLeadingProgressIndicator = !item.egaisBlokedBadgeUpdated,
                            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m4),
                            onclick = {
                                onShowMarkableLabelHint()
                            },
                        )
                    }
                    // The order number badge is hidden whenever a return reason is shown.
                    // Otherwise it needs the order number flag and a pickOrder above zero, so an
                    // order of 0 never gets a badge.
                    if (shouldShowEvsdReturnReason.not()) {
                        if (shouldShowOrderNumber && item.position.pickOrder > 0) {
                            StatisticBadge(
                                HaloStatisticBadgeDataModel(
                                    accentColor = if (isArchive) {
                                        HaloTheme.colors.statistic.successContent
                                    } else { HaloTheme.colors.statistic.warningContent },
                                    backgroundColor = if (isArchive) {
                                        HaloTheme.colors.statistic.successBackground
                                    } else {
                                        HaloTheme.colors.statistic.warningBackground
                                    },
                                    label = "${item.position.pickOrder}",
                                    modifier = Modifier.padding(
                                        horizontal = HaloTheme.spacings.m2,
                                        vertical = 0.dp
                                    )
                                )
                            )
                        }
                    }
                }
                // Common positions have no IKPUS. A Markable position gives its value as text, or
                // an empty string when it is null. An empty result later drops the whole IKPUS
                // part from the summary.
                val ikpus = when (item.position) {
                    is IncomingsPalletPosition.Common -> ""
                    is IncomingsPalletPosition.Markable -> {
                        if ((item.position as IncomingsPalletPosition.Markable).ikpus != null) {
                            "" + (item.position as IncomingsPalletPosition.Markable).ikpus
                        } else {
                            ""
                        }
                    }
                }
                // Only a Markable position with isMarkableRegular set to true counts as regular.
                // Common positions and a false flag both give false.
                val isRegular = (item.position as? IncomingsPalletPosition.Markable)?.isMarkableRegular == true
                // Builds the summary line. The KTU value appears only when the KTU is above 1.0,
                // and null counts as 0, so a KTU of 1.0 shows just "КТУ:". The quantity part is
                // the corrected quantity, or the dash, over the target. The EVSD part is shown
                // only for regular positions, and the IKPUS part is added only when it is
                // non-empty.
                Text(
                    text = ((if ((item.position.ktu ?: 0.0) > 1.0) {
                        "КТУ: ${item.position.ktu?.toQuantityString()}"
                    } else {
                        "КТУ:"
                    }) + " | Кол-во: " + "${quantityFinal?.toQuantityString() ?: dash} / ${targetQuantity.toQuantityString()}" +
                    " | Штрихкоды:" + item.position.barcodesCount +
                    " | EVSD:" + (if (isRegular) {
                        // The EVSD count is parsed as an integer, and text that is not a number
                        // shows "0" rather than the raw text.
                        item.position.evsdItemsCount.toIntOrNull() ?: "0"
                    } else {
                        "?"
                    }) +
                        if (ikpus != "") {
                            " | ИКПУС: " + ikpus
                        } else ""
                    ),
                    modifier = Modifier.padding(HaloTheme.spacings.m4),
                    style = HaloTheme.typography.labelSmall,
                )
            }
            if (item.showMarkableLabelHint) {
                // Dismissing the popup calls the same callback that the EGAIS badges use to show
                // it. The caller's handling of that callback decides when showMarkableLabelHint
                // turns off.
                MarkableLabelHintPopup(
                    onDismiss = {
                        onShowMarkableLabelHint()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                )
            }
            if (!showCheckBox) {
                // The interaction source is remembered so that the press state survives
                // recomposition. Because no indication is given, the only press feedback is the
                // alpha drop to 0.1 while pressed.
                val interactionSource = remember { MutableInteractionSource() }
                val pressed by interactionSource.collectIsPressedAsState()
                val alpha = if (pressed) 0.1f else 1f
                // The search icon only reacts while searchEvsdState is Enabled, and it passes the
                // bare position rather than the checkable wrapper.
                Image(
                    containerModifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = item.searchEvsdState == SearchEvsdButtonState.Enabled,
                        onClick = {
                            onSearchEvsdClick(item.position)
                        }
                    ),
                    imageModifier = Modifier.alpha(alpha),
                    modifier = Modifier.size(HaloTheme.sizes.s24).padding(HaloTheme.spacings.m3),
                    resource = DrawableResource.ICON_IC_DATA_SEARCH_SEARCH,
                    tint = HaloTheme.colors.system.gray600,
                    contentDescription = "Поиск по EVSD",
                )
            }
        }
    )
}
