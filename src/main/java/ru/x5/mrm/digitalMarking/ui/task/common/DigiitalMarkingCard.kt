/*
 * Draws a product card with photo, name and PLU, then adds two rows that compare a fact count with
 * a plan count: one for units available for sale and one for units prohibited from sale. Each
 * count pair is formatted through the same string resource and coloured negative when the two
 * numbers differ and positive when they match. Photo taps are passed up to the caller through
 * `onPhotoClick`, and the card holds no state of its own. The preview renders the card with
 * mismatched counts and a very long name.
 */
package ru.x5.mrm.digitalMarking.ui.task.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.digitalMarking.ui.task.common.model.UiDigitalMarkingCardData
import ru.x5.mrm.resources.R

/**
 * The suppression covers the lint warning for the capitalised function name, which composables
 * use.
 */
@Suppress("FunctionName")
@Composable
fun DigitalMarkingCard(
    data: UiDigitalMarkingCardData,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to this outer Box rather than to the inner card, so sizing and
    // padding from outside wrap the whole card.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The base card receives the photo, name and PLU directly, and the count rows go in
        // through its `bottomContent` slot. The background is transparent, so whatever is behind
        // the Box shows through.
        BaseProductCardV2(
            productPhoto = data.photoUrl,
            productName = data.name,
            productPlu = data.plu,
            onPhotoClick = { onPhotoClick() },
            bottomContent = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Each row is a secondary-coloured label, then a `dp4` gap, then the coloured
                    // count. A `dp4` top padding separates the row from the content above it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp4),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This label uses the secondary text colour, so the coloured count next to
                        // it stands out.
                        Text(
                            text = stringResource(R.string.available_for_sale),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2
                        )

                        Spacer(Modifier.width(AppTheme.dimens.offset.dp4))

                        // The text gets fact first and plan second. With fact 1 and plan 2, both
                        // numbers are shown and the text is coloured negative because they differ.
                        Text(
                            text = stringResource(
                                R.string.available_of_total,
                                data.availableForSaleFact,
                                data.availableForSalePlan
                            ),
                            modifier = Modifier,
                            style = AppTheme.typography.body2Medium,
                            color = if (data.availableForSaleFact != data.availableForSalePlan) {
                                // Any inequality counts as a mismatch, whether fact is above or
                                // below plan.
                                AppTheme.colors.negative
                            } else {
                                // The positive colour is used only when fact equals plan exactly.
                                AppTheme.colors.positive
                            }
                        )
                    }

                    // This row has the same layout as the available row but shows the
                    // prohibited-from-sale pair, reusing the same `available_of_total` format
                    // string.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp4),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.prohibition_of_sale),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2
                        )

                        Spacer(Modifier.width(AppTheme.dimens.offset.dp4))

                        // The colour rule is symmetric here too. With fact 2 and plan 1, fact
                        // exceeds plan and the text is still coloured negative.
                        Text(
                            text = stringResource(
                                R.string.available_of_total,
                                data.prohibitedForSaleFact,
                                data.prohibitedForSalePlan
                            ),
                            modifier = Modifier,
                            color = if (data.prohibitedForSaleFact != data.prohibitedForSalePlan) {
                                AppTheme.colors.negative
                            } else {
                                AppTheme.colors.positive
                            },
                            style = AppTheme.typography.body2Medium
                        )
                    }
                }
            },
            backgroundColor = AppTheme.colors.transparent
        )
    }
}

/**
 * The preview is wrapped in `AppTheme`, so the `AppTheme` dimens, colours and typography the card
 * reads are supplied.
 */
@Preview
@Composable
private fun DigitalMarkingCardPreview() {
    AppTheme {
        // `photoUrl` is the four-letter string "null", not a null value. The name joins long
        // unbroken runs with a fifteen-fold repeat to test wrapping, and both count pairs are
        // mismatched so both rows show the negative colour.
        DigitalMarkingCard(
            data = UiDigitalMarkingCardData(
                photoUrl = "null",
                name = "Товар без q123q123q123q123qq123q12 qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq<br>" +
                        "Товар без qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq" +
                        ".Товар без qqqqqqqqqqqqqqqqqqq".repeat(15),
                plu = "000003958",
                availableForSaleFact = 1,
                availableForSalePlan = 2,
                prohibitedForSaleFact = 2,
                prohibitedForSalePlan = 1
            ),
            onPhotoClick = {})
    }
}
