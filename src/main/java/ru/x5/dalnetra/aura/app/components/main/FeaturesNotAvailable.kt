/*
 * Shows a placeholder message as a tinted logo icon above centered body text, in a full-width
 * column inset 40 dp on each side.
 */
package ru.x5.dalnetra.aura.app.components.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.logoAuraSign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun FeaturesNotAvailable(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so full width and the 40 dp inset are added on top of
    // whatever it sets.
    Column (
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 40.dp, end = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // A null content description keeps screen readers from announcing the icon, leaving the
        // text as the only spoken content.
        Icon(
            imageVector = HaloIcons.X24.logoAuraSign,
            contentDescription = null,
            tint = HaloTheme.colors.outline

        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        // Filling the width lets center alignment apply to every wrapped line across the padded
        // column.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,

        )
    }
}
