/*
 * Shows a product name in a modal bottom sheet, centered in large title type, with a full-width
 * primary button below it. Both a dismissal of the sheet itself and a tap on the button call the
 * same onDismiss callback, so the caller decides how closing happens, usually by dropping this
 * composable.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ProductCardNameBottomSheet(
    title: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // The sheet state is created here with rememberModalBottomSheetState, so the caller cannot
    // control or observe expansion. The state lasts as long as this composable stays in
    // composition.
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(),
        withNavBarPadding = true,
        onDismiss = onDismiss,
    ) {
        // The caller's modifier goes on the inner column, not on the sheet, so it only changes the
        // content's layout.
        Column(
            modifier = modifier.padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = 0.dp
            )
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleExtraLarge
            )
            Spacer(Modifier.height(HaloTheme.spacings.m8))
            // The button's vertical padding sits inside its fillMaxWidth modifier and adds space
            // above and below it, on top of the spacer.
            HaloPrimaryLargeButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = 0.dp, vertical = HaloTheme.spacings.m6
                )
            ) {

            }
        }
    }
}
