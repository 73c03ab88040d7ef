/*
 * Renders a parcelable bottom sheet that asks the user to choose between standard and promo price
 * tags, showing how many units fall under each. Content builds a title and two rows from the
 * shared SelectableItem helper. Tapping a row closes the sheet through hideBottomSheet, passing
 * the navigator, a key and a PricePrintFirstBottomSheetResult carrying the matching PriceType. The
 * two counts come from the constructor and are only displayed, so a row stays selectable even when
 * its count is zero.
 */
package ru.x5.mrm.printPriceTag.pricePrintFirst.ui

import android.os.Parcelable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import kotlinx.parcelize.Parcelize

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R

/**
 * Parcelize writes the constructor properties into the Parcel, so both counts and the optional
 * options survive when the sheet is saved and restored.
 */
@Parcelize
class PricePrintFirstBottomSheet(
    private val standardCount: Int,
    private val promoCount: Int,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<PricePrintFirstBottomSheetResult>, Parcelable {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                // The navigator is resolved once from the composition local, and both click
                // lambdas below capture it to close the sheet.
                val navigator = LocalStackNavigator.currentOrThrow

                // The navigationBarsPadding call comes first, so the content sits above the system
                // navigation bar before the side offset is added on every edge.
                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .padding(all = AppTheme.dimens.offset.side),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.print_price_tag_bottom_sheet_title),
                        style = AppTheme.typography.body1Medium,
                        color = AppTheme.colors.textPrimary
                    )
                    // The chosen price type is returned under the result class's canonical name
                    SelectableItem(
                        icon = AppTheme.icons.x24.priceTag,
                        title = stringResource(R.string.print_price_tag_bottom_sheet_text_standard),
                        value = standardCount,
                        onSelect = {
                            hideBottomSheet(
                                navigator = navigator,
                                key = PricePrintFirstBottomSheetResult::class.java.canonicalName as String,
                                result = PricePrintFirstBottomSheetResult(PriceType.STANDARD)
                            )
                        }
                    )
                    // This row uses the same key as the standard row, so whoever receives the
                    // result can tell the two choices apart only by the PriceType inside it.
                    SelectableItem(
                        icon = AppTheme.icons.x24.percentPolygonOutlined,
                        title = stringResource(R.string.print_price_tag_bottom_sheet_text_promo),
                        value = promoCount,
                        onSelect = {
                            hideBottomSheet(
                                navigator = navigator,
                                key = PricePrintFirstBottomSheetResult::class.java.canonicalName as String,
                                result = PricePrintFirstBottomSheetResult(PriceType.PROMO)
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Lays out one choice as an icon, a title and a unit count in a single full-width row, and
     * calls onSelect when the row is tapped.
     */
    @Composable
    private fun SelectableItem(
        icon: AppIcon,
        title: String,
        value: Int,
        onSelect: () -> Unit
    ) {
        // The clickable modifier is applied before the vertical padding, so the tap area includes
        // the padded space above and below the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onSelect() }
                )
                .padding(
                    vertical = AppTheme.dimens.offset.dp16
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                icon = icon,
                modifier = Modifier.padding(end = AppTheme.dimens.offset.dp32),
                tint = AppTheme.colors.iconSecondary
            )
            // With weight(1f), the title takes all width left over by the icon and the count,
            // which pushes the count to the row's end edge.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary
            )
            // The value is used both to pick the plural form and as the format argument, so a
            // count of 1 and a count of 5 can choose different forms under the locale's plural
            // rules.
            Text(
                text = pluralStringResource(
                    id = R.plurals.print_price_tag_n_units,
                    count = value,
                    value
                ),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}
