package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_creation_quantity
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.MgkDimens
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.isWeight
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Quantity input row of the creation form: a label with the unit name,
// and either a weight field or a piece stepper.
@Composable
private fun QuantityInputSection(
    creator: MarkdownCreator,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    onQuantityChange: (Double) -> Unit
) {

    // Vertical centering keeps the one-line label aligned with the taller input control.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label takes whatever width the input leaves, and its text carries the unit name.
        Text(
            text = stringResource(Res.string.md_creation_quantity, creator.uomCode.getName()),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall
        )

        // Without a positive stock the quantity is capped only by a large upper bound
        val maxAvailableQuantity = if (creator.stock > 0.0) creator.stock else 9999999.999

        // Weight units get a fixed-width field and only report typed values, so onDecrement and
        // onIncrement go unused there. Other units get a stepper that shares the row equally with
        // the label, because both use weight(1f). Both inputs get the same cap.
        if (creator.uomCode.isWeight()) WeightQuantityField(
            modifier = Modifier.width(MgkDimens.weightFieldWidth),
            uomCode = creator.uomCode,
            quantity = creator.quantity,
            maxQuantity = maxAvailableQuantity,
            onValueChange = onQuantityChange,
        ) else
            PieceStepper(
                modifier = Modifier.weight(1f),
                uomCode = creator.uomCode,
                quantity = creator.quantity,
                maxQuantity = maxAvailableQuantity,
                onDecrement = onDecrement,
                onIncrement = onIncrement,
                onQuantityChange = onQuantityChange
            )
    }
}
