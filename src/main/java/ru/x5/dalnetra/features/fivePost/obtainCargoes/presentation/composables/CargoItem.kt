/*
 * Renders one cargo as a card with two rows of titled fields (partner barcode, extra barcode,
 * order number, point type), then the partner name, then at most one of two footers: a clickable
 * "not found" action or an incident marker. The card content fades once the cargo has an incident.
 * CargoFieldTitle and CargoFieldValue keep title and value styling uniform across all four fields,
 * and IncidentMarker draws the icon-and-text badge. Test tags are keyed by the partner barcode, so
 * each card and its button can be located separately.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.composables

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

import aura.features.fivepost.obtaincargoes.presentation.generated.resources.Res
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_button_cargo_not_found
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_cargo_barcode_title
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_cargo_extra_barcode_title
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_cargo_order_number_title
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_incident_marker_text
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_point_type

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.locators.ObtainCargoesLocators
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model.UnaMigrationUiCargo

/**
 * Opacity for the card content when the cargo already has an incident; full opacity (1f) is used
 * otherwise.
 */
private const val INCIDENT_ROW_ALPHA = 0.38f

/**
 * Footer cases: canCreateIncident true with no incident shows the action; any incident shows the
 * marker regardless of canCreateIncident; canCreateIncident false with no incident shows neither
 * footer. onNotFoundClick can only fire from the action.
 */
@Composable
fun CargoItem(
    cargo: UnaMigrationUiCargo,
    canCreateIncident: Boolean,
    onNotFoundClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val hasIncident = cargo.hasIncident
    // The tag is derived from partnerBarcode, so cargoes sharing a partner barcode get identical
    // card tags.
    Surface(
        modifier = modifier.testTag(ObtainCargoesLocators.CargoItem.card(cargo.partnerBarcode)),
        color = HaloTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (hasIncident) INCIDENT_ROW_ALPHA else 1f)
                .padding(HaloTheme.spacings.m8),
        ) {
            // Each row holds two weight(1f) columns, which split the width left after the m8 gap
            // in half. Both rows use the same split, so the fields line up as a two-column grid.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    CargoFieldTitle(stringResource(Res.string.obtainCargoes__five_post_cargo_barcode_title))
                    CargoFieldValue(cargo.partnerBarcode)
                }
                Column(modifier = Modifier.weight(1f)) {
                    CargoFieldTitle(stringResource(Res.string.obtainCargoes__five_post_cargo_extra_barcode_title))
                    CargoFieldValue(cargo.omniBarcode)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    CargoFieldTitle(stringResource(Res.string.obtainCargoes__five_post_cargo_order_number_title))
                    CargoFieldValue(cargo.clientOrderId)
                }
                Column(modifier = Modifier.weight(1f)) {
                    CargoFieldTitle(stringResource(Res.string.obtainCargoes__five_post_point_type))
                    CargoFieldValue(cargo.localizedPointType)
                }
            }
            // The partner name spans the full width below the grid and uses the muted variant
            // color.
            Text(
                text = cargo.partnerName,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )

            // The action is hidden once an incident exists, so no second incident can be started
            // from this card.
            if (canCreateIncident && !hasIncident) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.Top,
                ) {
                    // This empty weighted spacer fills the left half, which pushes the action into
                    // the right column under the extra barcode and point type fields.
                    Spacer(Modifier.weight(1f))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(Res.string.obtainCargoes__five_post_button_cargo_not_found),
                            modifier = Modifier
                                .clickable(onClick = onNotFoundClick)
                                .testTag(ObtainCargoesLocators.CargoItem.notFoundButton(cargo.partnerBarcode)),
                            color = HaloTheme.colors.primary,
                            style = HaloTheme.typography.labelLarge,
                        )
                    }
                }
            } else if (hasIncident) {
                // The marker is drawn inside the dimmed Column, so it shares the reduced alpha
                // with the rest of the content.
                IncidentMarker(modifier = Modifier.padding(top = HaloTheme.spacings.m8))
            }
        }
    }
}

/**
 * Smaller muted text that labels a value rendered by CargoFieldValue directly below it.
 */
@Composable
private fun CargoFieldTitle(text: String) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.bodySmall,
    )
}

/**
 * Larger text in the main surface color, used for every field value under its title.
 */
@Composable
private fun CargoFieldValue(text: String) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.bodyLarge,
    )
}

@Composable
private fun IncidentMarker(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = HaloIcons.X16.attentionStroke,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )

        Text(
            text = stringResource(Res.string.obtainCargoes__five_post_incident_marker_text),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}
