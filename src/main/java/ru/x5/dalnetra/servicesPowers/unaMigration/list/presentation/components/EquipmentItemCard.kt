/*
 * Draws one equipment entry as a clickable, elevated Material 3 surface card with a title row and
 * four detail lines beneath it. The title row pairs the name with a state label in an optional
 * color, and the detail lines share one body text style. All padding, spacing and typography come
 * from HaloTheme.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shadow elevation used when the caller passes no elevation.
 */
private val DefaultElevation = 3.dp

/**
 * Each text parameter is drawn as given, so an empty string still takes a line slot and its
 * following spacer.
 */
@Composable
fun EquipmentItemCard(
    name: String,
    state: String,
    description: String,
    dateRange: String,
    categoryName: String,
    supplierName: String,
    modifier: Modifier = Modifier,
    stateColor: Color = Color.Unspecified,
    elevation: Dp = DefaultElevation,
    containerColor: Color = HaloTheme.colors.surface,
    contentColor: Color = HaloTheme.colors.onSurface,
    onClick: (() -> Unit)? = null,
) {
    // Keying remember on onClick keeps the same wrapper lambda across recompositions until a
    // different handler is passed.
    Surface(
        // The card is always clickable; a missing handler makes the click a no-op
        onClick = remember<() -> Unit>(onClick) { { onClick?.invoke() } },
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
        shadowElevation = elevation,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m12,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m12,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Unweighted children are measured first, so the state label keeps its own width at
            // the end and the weighted name gets the rest, wrapping if long.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                //Внутренний отступ сделан руками!!
                Text(text = name,
                    modifier = Modifier.weight(1f).padding(end = HaloTheme.spacings.m4),
                    style = HaloTheme.typography.titleLarge)
                Text(text = state,
                    color = stateColor,
                    style = HaloTheme.typography.bodyLarge)
            }
            // Text takes its default style from LocalTextStyle, so the four detail lines below use
            // bodyMedium without passing a style each time.
            CompositionLocalProvider(
                LocalTextStyle provides
                        HaloTheme.typography.bodyMedium
            ) {

                Text(text = description, modifier = Modifier.fillMaxWidth())
                // Spacers sit only between lines, so the last line is followed by nothing but the
                // bottom padding.
                Spacer(Modifier.height(HaloTheme.spacings.m2))

                Text(text = dateRange, modifier = Modifier.fillMaxWidth())
                Spacer(Modifier.height(HaloTheme.spacings.m2))

                Text(text = categoryName, modifier = Modifier.fillMaxWidth())
                Spacer(Modifier.height(HaloTheme.spacings.m2))

                Text(text = supplierName, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
