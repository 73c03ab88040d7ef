/*
 * Renders one pallet position of a disagreement act as a card with three parts: a product header,
 * a quantity row and an expiration row. The header shows the photo, name and PLU, with the search
 * string highlighted, plus a shield icon showing whether the item is entrusted. The quantity row
 * compares counted with incoming stock and shows the signed discrepancy, and the last row shows
 * the expiration date. ActPosition keeps no state; it reads every value from the given
 * PalletPosition and only passes photo taps out through photoClick. discrepancyString formats the
 * discrepancy text used in the quantity row.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__discrepancy
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__need_to_specify
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__not_indicated
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__quantity_positions_counters
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__valid_until
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__no

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.shieldCheckStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShieldCrossStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.UnaMigrationExpirationDateTimePolicy

/**
 * Photo size handed to the product card header.
 */
private val ImageM = 64.dp

/**
 * The same highlightString is used to highlight both the product name and the PLU, so a single
 * search matches either field.
 */
@Composable
internal fun ActPosition(
    item: PalletPosition,
    highlightString: String = "",
    modifier: Modifier = Modifier,
    photoClick: () -> Unit
) {
    // The surface background is applied before the caller's modifier, so any padding the caller
    // adds sits inside the painted surface.
    Column(
        modifier = Modifier
            .background(color = HaloTheme.colors.surface)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null photoUrl is passed as an empty string because the card takes a non-null photo
        // value.
        LegacyBaseProductCardV2(
            productPhoto = item.photoUrl.orEmpty(),
            productName = item.itemName,
            productCategory = null,
            productPlu = item.plu,
            photoSize = ImageM,
            highlightNameString = highlightString,
            highlightPluString = highlightString,
            onPhotoClick = { photoClick() },
            actionContent = {
                if (item.isEntrusted) {
                    // Entrusted items get the check shield in the tertiary colour; all other items
                    // get the cross shield below.
                    Icon(
                        imageVector = HaloIcons.X24.shieldCheckStroke,
                        contentDescription = null,
                        tint = HaloTheme.colors.tertiary
                    )
                } else {
                    Icon(
                        imageVector = HaloIcons.X24.ShieldCrossStroke,
                        contentDescription = null,
                        tint = HaloTheme.colors.ext.color9Highest
                    )
                }
            },
        )
        // Quantity row, padded only horizontally so it sits directly under the card header.
        Row(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 1.5 and 1.0 split the row width 60/40, since 1.5 / (1.5 + 1.0) = 0.6,
            // which gives the longer counted-over-incoming text more room than the discrepancy.
            TitleValueInfo(
                title = stringResource(Res.string.features_acts_disagreement__quantity_positions_counters),
                modifier = Modifier.fillMaxWidth().weight(1.5f),
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The counted quantity keeps the Text colour. The separator and the
                        // incoming quantity are dimmed with outlineVariant, so counted 12 and
                        // incoming 10 read as the counted text followed by a muted " / " and the
                        // incoming text.
                        append(stringByUnit(item.countedQuantity, item.unit))
                        withStyle(SpanStyle(color = HaloTheme.colors.outlineVariant)) {
                            append(" / ")
                            append(StockString(item.incomingQuantity, item.unit))
                        }
                    },
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }
            TitleValueInfo(
                title = stringResource(Res.string.features_acts_disagreement__discrepancy),
                modifier = Modifier.fillMaxWidth().weight(1.0f).padding(
                    start = HaloTheme.spacings.m2
                ),
            ) {
                // Colour uses exact float equality: only a discrepancy of exactly zero gets the
                // tertiary colour, while any non-zero value, whether surplus or shortage, is shown
                // in the error colour.
                Text(
                    text = discrepancyString(item.discrepancyQuantity, item.unit),
                    color = if (item.discrepancyQuantity == 0.0f) {
                        HaloTheme.colors.tertiary
                    } else {
                        HaloTheme.colors.error
                    },
                    style = HaloTheme.typography.bodyMedium
                )
            }
        }

        // Expiration row, with a small top gap below the quantity row and the full m8 inset at the
        // bottom to close the card.
        Row(
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m2,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TitleValueInfo(
                title = stringResource(Res.string.features_acts_disagreement__valid_until),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each expiration policy maps to its own text. An available date is formatted as
                // day, month and year from only the date part of dateTime, so the time of day is
                // dropped. A required or absent date shows the matching resource string instead.
                Text(
                    text = when (val policy = item.expirationDateTimePolicy) {
                        is UnaMigrationExpirationDateTimePolicy.DateTimeAvailable ->
                            LocalDateTimeFormat.dd_MM_yyyy.format(policy.dateTime.date)

                        is UnaMigrationExpirationDateTimePolicy.DateTimeRequired -> {
                            stringResource(Res.string.features_acts_disagreement__need_to_specify)
                        }

                        is UnaMigrationExpirationDateTimePolicy.DateTimeNotAvailable -> {
                            stringResource(Res.string.features_acts_disagreement__not_indicated)
                        }
                    },
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Positive values get a leading "+ ", so 3 becomes "+ " followed by the StockString text for 3.
 * Negative values take the else branch, where every "-" in the StockString output gets a trailing
 * space. A NaN value also falls through to the else branch because neither comparison above holds
 * for it.
 */
@Composable
fun discrepancyString(value: Float, unit: ProductUnit) = when {
    value > 0 -> "+ " + StockString(value, unit)
    // Both 0f and -0f match here, since primitive float equality treats them as equal, so no
    // signed zero is ever shown.
    value == 0f -> stringResource(Res.string.features_processes_acts_disagreement__no)
    // Puts a space after the minus sign
    else -> StockString(value, unit).replace("-", "- ")
}
