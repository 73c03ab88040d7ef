package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.base.navigation.VMScreen

/**
 * Screen driven by a view model through its UI events, state and route events, and it hands a
 * WriteOffPositionScanAddScreenResult back to the screen that opened it.
 */
class WriteOffPositionScanAddScreen :
    VMScreen<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent>(),
    ResultScreen<WriteOffPositionScanAddScreenResult> {

    // Lays out the counted quantity and its labels at the bottom of the screen for each kind of position.
    @Composable
    private fun BoxScope.BottomAreaContent(
        data: UiWriteOffDocumentTypedPosition?,
        isPortableTerminal: Boolean,
    ) {
        // Only the listed position kinds get a bottom area. A null position or any other subtype
        // falls to the else branch and draws nothing.
        when (data) {
            is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                // Order matters here: a portable terminal gets the largest inset
                                // even if it also reports itself as a tablet. Only devices that
                                // are neither get the 16 dp fallback.
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    // A position with no counted quantity yet shows "-" instead of a number. This
                    // keeps the value line visible.
                    Text(
                        text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.h4,
                    )
                    Text(
                        text = stringResource(R.string.for_write_off),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body1,
                    )
                }
            }

            is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
                // IntrinsicSize.Max limits the column to its widest row. The fillMaxWidth rows and
                // weighted spacers then spread within that width, not across the whole box. This
                // keeps the counts lined up in one right-hand column. Unlike the other branches,
                // this column is start-aligned with side padding on both ends.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = AppTheme.dimens.offset.side,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Baseline alignment lines up this body1 label with the larger h5 count
                        // next to it. Children aligned by baseline ignore the row's Top alignment.
                        Text(
                            modifier = Modifier
                                .padding(
                                    end = AppTheme.dimens.offset.side,
                                )
                                .alignByBaseline(),
                            text = stringResource(R.string.current_set),
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.body1,
                        )
                        // The weighted spacer takes the leftover width and pushes the count to the
                        // row's end.
                        Spacer(
                            modifier = Modifier.weight(1f),
                        )
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            text = "${data.currentScannedStampsSize} / ${data.sizeOfAlcoholSet}",
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.End,
                            style = AppTheme.typography.h5,
                        )
                    }

                    // Fixed gap between the current-set row and the sets-to-write-off row.
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Same label-spacer-value layout as the first row. Both rows share one
                        // width, so their values end at the same edge.
                        Text(
                            modifier = Modifier
                                .padding(
                                    end = AppTheme.dimens.offset.side,
                                )
                                .alignByBaseline(),
                            text = stringResource(R.string.alcohol_sets_for_write_off),
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.body1,
                        )
                        Spacer(
                            modifier = Modifier.weight(1f),
                        )
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.End,
                            style = AppTheme.typography.h5,
                        )
                    }
                }
            }

            is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition -> {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.h4,
                    )
                    Text(
                        text = stringResource(R.string.for_write_off),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body1,
                    )
                }
            }

            is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        text = data.countedQuantity
                            ?.let {
                                // Only weighed products get the weight format with a unit suffix,
                                // such as the weight followed by a space and the unit's text. All
                                // other units show a bare quantity with no suffix.
                                if (data.product.unit == ProductUnit.KG) {
                                    // In this branch the unit equals KG, so the safe call always
                                    // finds a unit here.
                                    weightFormatter().format(it) + " ${data.product.unit?.string()}"
                                } else {
                                    quantityFormatter().format(it)
                                }
                            } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.h4,
                    )
                    Text(
                        text = stringResource(R.string.for_write_off),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body1,
                    )
                }
            }

            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    // Ready-food marking uses the same single-value layout as alcohol and black
                    // caviar positions. Only the external-marking branch formats by product unit.
                    Text(
                        text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.h4,
                    )
                    Text(
                        text = stringResource(R.string.for_write_off),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body1,
                    )
                }
            }

            else -> {
                // no-op
            }
        }
    }
}
