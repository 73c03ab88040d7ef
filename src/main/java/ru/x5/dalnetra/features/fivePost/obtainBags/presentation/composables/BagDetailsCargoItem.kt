/*
 * Renders one cargo of a bag as a card showing two barcodes side by side, the client order number,
 * the partner name, and then either a tappable cargo-not-found action or an incident marker. The
 * public composable reads all data from the cargo model and passes text to private title and value
 * helpers, so every field is styled the same way. A cargo that already has an incident is drawn
 * faded and never shows the action. The caller controls whether the action can appear through
 * canCreateIncident, and receives taps through onNotFoundClick.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource

import aura.features.fivepost.obtainbags.presentation.generated.resources.Res
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_button_cargo_not_found
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_cargo_barcode_title
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_cargo_extra_barcode_title
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_cargo_order_number_title
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_incident_marker_text

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.locators.ObtainBagsLocators
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBagCargo

/**
 * Opacity for the whole content of a cargo with an incident; other cargos use 1f. The layout is
 * unchanged, so faded and normal cards have the same size.
 */
private const val INCIDENT_ROW_ALPHA = 0.38f

/**
 * cargo.id builds the test tags for the card and the action, so tags are distinct only when the
 * listed cargos have distinct ids.
 */
@Composable
fun BagDetailsCargoItem(
    cargo: UnaMigrationUiBagCargo,
    canCreateIncident: Boolean,
    onNotFoundClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once so the alpha and the branch choice below use the same value.
    val hasIncident = cargo.hasIncident
    Surface(
        modifier = modifier.testTag(ObtainBagsLocators.BagDetails.CargoItem.card(cargo.id)),
        color = HaloTheme.colors.surface,
    ) {
        // The alpha sits on this column, which also holds the incident marker, so the marker is
        // faded together with the fields.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (hasIncident) INCIDENT_ROW_ALPHA else 1f)
                .padding(HaloTheme.spacings.m8),
        ) {
            // Both columns weigh 1f, so after the m8 gap each barcode gets half the row's width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    CargoFieldTitle(stringResource(Res.string.obtainBags__five_post_cargo_barcode_title))
                    CargoFieldValue(cargo.partnerBarcode)
                }

                Column(modifier = Modifier.weight(1f)) {
                    CargoFieldTitle(stringResource(Res.string.obtainBags__five_post_cargo_extra_barcode_title))
                    CargoFieldValue(cargo.omniBarcode)
                }
            }

            // This row has only one weighted column, so the order number takes the full width
            // instead of the left half.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    CargoFieldTitle(stringResource(Res.string.obtainBags__five_post_cargo_order_number_title))
                    CargoFieldValue(cargo.clientOrderId)
                }
            }

            Text(
                text = cargo.partnerName,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )

            // The cases are checked in order. With canCreateIncident = true and hasIncident =
            // false, the action shows. With hasIncident = true, the marker shows whatever
            // canCreateIncident is. With both false, nothing is drawn below the partner name.
            when {
                canCreateIncident && !hasIncident -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The empty spacer and the column split the width equally, so the action
                        // lines up under the extra-barcode column in the right half.
                        Spacer(Modifier.weight(1f))
                        Column(modifier = Modifier.weight(1f)) {
                            // Only the text itself is clickable, not the surrounding half-row.
                            Text(
                                text = stringResource(Res.string.obtainBags__five_post_button_cargo_not_found),
                                modifier = Modifier
                                    .clickable(onClick = onNotFoundClick)
                                    .testTag(ObtainBagsLocators.BagDetails.CargoItem.notFoundButton(cargo.id)),
                                color = HaloTheme.colors.primary,
                                style = HaloTheme.typography.labelLarge,
                            )
                        }
                    }
                }

                // Reached whenever an incident exists, including when canCreateIncident is false,
                // so existing incidents stay visible.
                hasIncident -> {
                    IncidentMarker(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                    )
                }
            }
        }
    }
}

/**
 * Secondary-colour small text used for every field label.
 */
@Composable
private fun CargoFieldTitle(
    text: String,
) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.bodySmall,
    )
}

/**
 * Primary-colour large text used for every field value.
 */
@Composable
private fun CargoFieldValue(
    text: String,
) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.bodyLarge,
    )
}

/**
 * The icon has a null contentDescription, so it counts as decorative and accessibility services
 * read only the text beside it.
 */
@Composable
private fun IncidentMarker(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = HaloIcons.X16.attentionStroke,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
        Text(
            text = stringResource(Res.string.obtainBags__five_post_incident_marker_text),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}
