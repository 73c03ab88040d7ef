/*
 * Draws a full-width row with a quantity label and a bounded counter and passes every counter
 * change straight to the caller. It holds no state: the caller owns quantityToPrint and must pass
 * the new value back in, otherwise the counter keeps showing the old number.
 */
package ru.x5.mrm.printCis.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppQuantityCounter
import ru.x5.mrm.resources.R

@Composable
fun CounterBox(
    availableForPrint: Int,
    quantityToPrint: Int,
    onValueChanged: (value: Int?) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimens.offset.dp16,
                vertical = AppTheme.dimens.offset.dp12
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label's weight of 1 takes all width the counter leaves free, which pushes the
        // counter to the row's end.
        Text(
            text = stringResource(R.string.quantity),
            modifier = Modifier.weight(1f)
        )
        // The counter is limited to between 1 and availableForPrint, so with 5 available it allows
        // 1 to 5. Changes arrive as Int?, so the callback must handle null.
        AppQuantityCounter(
            value = quantityToPrint,
            onValueChanged = onValueChanged,
            minValue = 1,
            maxValue = availableForPrint
        )
    }
}
