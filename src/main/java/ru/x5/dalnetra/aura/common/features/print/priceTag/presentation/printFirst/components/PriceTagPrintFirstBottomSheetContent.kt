/*
 * Shows a modal bottom sheet that asks the user to pick between standard and promo price tags,
 * with the count for each kind shown beside it, and reports the choice to the component. The
 * public composable builds the sheet, a title and two rows, reading the counts from
 * component.standardCount and component.promoCount. Tapping a row calls component.onResult with
 * the matching PriceTagType, and dismissing the sheet calls component.onDismissed. Each row is
 * drawn by SelectableItem, which formats its count with a plural string resource.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__bottom_sheet_text_promo
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__bottom_sheet_text_standard
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__bottom_sheet_title
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print_price_tag_n_units
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LabelPercentFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val spacerWidth16 = 16.dp

@Composable
fun PriceTagPrintFirstBottomSheetContent(
    component: PriceTagPrintFirstBottomSheetComponent,
    modifier: Modifier = Modifier,
) {
    // The sheet state is remembered so that it survives recomposition; without remember each
    // recomposition would hand the sheet a new state object.
    val modalBottomSheetState = rememberModalBottomSheetState()
    // Dismissing the sheet is routed to component::onDismissed, so closing without choosing still
    // reaches the component.
    HaloModalBottomSheet(
        modalBottomSheetState,
        true,
        component::onDismissed,
    ) {
        // The caller's modifier is applied to this column rather than to the sheet.
        // navigationBarsPadding keeps the rows above the system navigation bar.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .navigationBarsPadding()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8)
        ) {

            // The title adds its own horizontal padding on top of the column's padding, so it is
            // indented further than the rows below it.
            Text(
                text = AnnotatedString(stringResource(Res.string.features_print_price_tag__bottom_sheet_title)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(top = HaloTheme.spacings.m0, bottom = HaloTheme.spacings.m6),
                textAlign = TextAlign.Start,
                style = HaloTheme.typography.titleExtraLarge,
                color = LocalContentColor.current,
            )

            Spacer(modifier = Modifier.width(spacerWidth16))
            // The standard row shows component.standardCount, and tapping it reports
            // PriceTagType.STANDARD.
            SelectableItem(
                title = stringResource(Res.string.features_print_price_tag__bottom_sheet_text_standard),
                value = component.standardCount,
                icon = { Icon(HaloIcons.X24.PriceTag, tint = HaloTheme.colors.onSurfaceVariant) },
                onSelect = { component.onResult(PriceTagType.STANDARD) },
            )

            // The promo row shows component.promoCount, and tapping it reports PriceTagType.PROMO.
            SelectableItem(
                title = stringResource(Res.string.features_print_price_tag__bottom_sheet_text_promo),
                value = component.promoCount,
                icon = { Icon(HaloIcons.X24.LabelPercentFilled, tint = HaloTheme.colors.onSurfaceVariant) },
                onSelect = { component.onResult(PriceTagType.PROMO) },
            )
        }
    }
}

/**
 * Draws one option row: icon, title and a count label. The whole row is the tap target for
 * onSelect.
 */
@Composable
private fun SelectableItem(
    title: String,
    value: Int,
    icon: @Composable () -> Unit,
    onSelect: () -> Unit,
) {
    // clickable comes before the vertical padding in the chain, so the touch area and ripple
    // include that padding.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onSelect() })
            .padding(vertical = HaloTheme.spacings.m8)
    ) {
        // The box adds end padding so the icon keeps a fixed gap from the title.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(end = HaloTheme.spacings.m16)
        ) {
            icon.invoke()
        }
        // weight(1f) lets the title take all the remaining width, which pushes the count label to
        // the end of the row.
        Text(
            text = title,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.weight(1f),
        )

        // value is passed twice: once as the quantity that picks the plural form and once as the
        // format argument. For example, 1 and 5 can select different word forms while both print
        // their own number.
        Text(
            text = pluralStringResource(
                Res.plurals.features_print_price_tag__print_price_tag_n_units,
                value,
                value
            ),
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }
}
