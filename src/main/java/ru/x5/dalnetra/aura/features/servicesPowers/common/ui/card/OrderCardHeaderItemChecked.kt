/*
 * Draws one header row with a single-line title on the left and a checkbox on the right. The row
 * is stateless: the caller supplies checked and gets each toggle through onCheckedChange, so the
 * box changes only when the caller passes a new value. The previews show an unchecked row on its
 * own, then an unchecked and a checked row stacked above a divider.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun OrderCardHeaderItemChecked(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the row stretches across its parent
    // even when the caller passes a plain Modifier.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title the width left after the checkbox is measured, so a long
        // title is cut to one line with an ellipsis instead of pushing the checkbox out of the
        // row.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.labelLarge
        )
        // The m4 start padding keeps a gap between the title and the checkbox.
        HaloCheckbox(
            checked = checked,
            modifier = Modifier.padding(start = HaloTheme.spacings.m4),
            onCheckedChange = onCheckedChange
        )

    }
}

@Preview
@Composable
private fun OrderCardHeaderItemCheckedPreview1() {
    HaloTheme {
        OrderCardHeaderItemChecked(
            title = "Solid Cherry",
            checked = false,
            onCheckedChange = { },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun OrderCardHeaderItemCheckedPreview2() {
    HaloTheme {
        // Stacking both checked states under one divider lets them be compared side by side, with
        // a non-Latin title included.
        Column {
            OrderCardHeaderItemChecked(
                title = "Solid Cherry",
                checked = false,
                onCheckedChange = { },
                modifier = Modifier.fillMaxWidth()
            )
            OrderCardHeaderItemChecked(
                title = "Полосатое",
                checked = true,
                onCheckedChange = { },
                modifier = Modifier.fillMaxWidth()
            )
            HorizontalDivider(color = HaloTheme.colors.outline)
        }
    }
}
