package ru.x5.mrm.markdown.ui.scan.add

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

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

class MarkdownDetailScanScreen : VMScreen<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanScreenResult> {

    // Draws the scanned quantity, or for an alcohol set the current set progress
    // and the number of completed sets, at the bottom end of the box.
    @Composable
    private fun BoxScope.BottomAreaContent(
        uiMarkdownTypedProduct: UiMarkdownTypedProduct?,
        isPortableTerminal: Boolean,
    ) {
        // Null and both weight types draw nothing here, so the box stays empty at the bottom end.
        when (uiMarkdownTypedProduct) {
            null -> {}
            is UiMarkdownTypedProduct.UiPieceProduct,
            is UiMarkdownTypedProduct.UiPieceWithCisProduct,
            is UiMarkdownTypedProduct.UiAlcoholProduct -> {
                // The else branch never runs, because the outer branch admits only these three
                // types. It is there so that this `when` is exhaustive as an expression.
                val numberForMarkdown = when (uiMarkdownTypedProduct) {
                    is UiMarkdownTypedProduct.UiPieceProduct -> {
                        (uiMarkdownTypedProduct.quantity ?: 0).toString()
                    }

                    is UiMarkdownTypedProduct.UiPieceWithCisProduct -> {
                        uiMarkdownTypedProduct.scannedCis.toString()
                    }

                    is UiMarkdownTypedProduct.UiAlcoholProduct -> {
                        uiMarkdownTypedProduct.scannedAlcoholStamps.toString()
                    }

                    else -> {
                        "0"
                    }
                }

                // The portable terminal check comes before the tablet check, so a portable
                // terminal gets dp40 even if it also reports itself as a tablet. This padding
                // logic is repeated for alcohol sets and the two copies must be kept in step.
                val bottomPadding = if (isPortableTerminal) {
                    AppTheme.dimens.offset.dp40
                } else if (AppTheme.dimens.isTablet) {
                    AppTheme.dimens.offset.dp32
                } else {
                    AppTheme.dimens.offset.side
                }

                // The number and its label are stacked and right-aligned against the bottom end
                // corner.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = AppTheme.dimens.offset.side,
                            bottom = bottomPadding,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        text = numberForMarkdown,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4,
                        textAlign = TextAlign.End,
                    )

                    val quantityText = stringResource(R.string.quantity)
                    Text(
                        text = quantityText,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                        textAlign = TextAlign.End,
                    )
                }
            }

            is UiMarkdownTypedProduct.UiAlcoholSetProduct -> {

                // This has the same priority as the piece and alcohol branch: portable terminal
                // first, then tablet, then the side offset.
                val bottomPadding = if (isPortableTerminal) {
                    AppTheme.dimens.offset.dp40
                } else if (AppTheme.dimens.isTablet) {
                    AppTheme.dimens.offset.dp32
                } else {
                    AppTheme.dimens.offset.side
                }

                // IntrinsicSize.Max makes the column exactly as wide as its widest row. The
                // fillMaxWidth rows then fill that width, not the whole box, so both value columns
                // line up on the right edge.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = AppTheme.dimens.offset.side,
                            end = AppTheme.dimens.offset.side,
                            bottom = bottomPadding,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val currentSetText = stringResource(R.string.current_set)
                        // Labels and values use different styles (body1 and h5). alignByBaseline
                        // keeps their text on one line instead of aligning their tops.
                        Text(
                            text = currentSetText,
                            modifier = Modifier
                                .padding(end = AppTheme.dimens.offset.side)
                                .alignByBaseline(),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1,
                            textAlign = TextAlign.Start,
                        )

                        // The weighted spacer takes the leftover width, which pushes the value to
                        // the end of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        // This shows progress in the current set, for example 3 stamps of a
                        // 6-stamp set appear as "3 / 6".
                        val currentAlcoholSetText =
                            "${uiMarkdownTypedProduct.currentAlcoholStampsInSet} / ${uiMarkdownTypedProduct.alcoholSetSize}"
                        Text(
                            text = currentAlcoholSetText,
                            modifier = Modifier.alignByBaseline(),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.h5,
                            textAlign = TextAlign.End,
                        )
                    }

                    // The fixed dp8 gap separates the current-set row from the completed-sets row.
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val quantitySetsText = stringResource(R.string.quantity_sets)
                        Text(
                            text = quantitySetsText,
                            modifier = Modifier
                                .padding(end = AppTheme.dimens.offset.side)
                                .alignByBaseline(),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1,
                            textAlign = TextAlign.Start,
                        )

                        Spacer(modifier = Modifier.weight(1f))

                        // This counts whole sets only. A partly filled set appears in the row
                        // above.
                        val completedSetsText = uiMarkdownTypedProduct.completedAlcoholSets.toString()
                        Text(
                            text = completedSetsText,
                            modifier = Modifier.alignByBaseline(),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.h5,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            }

            is UiMarkdownTypedProduct.UiWeightProduct,
            is UiMarkdownTypedProduct.UiWeightWithCisProduct -> {}
        }
    }
}
