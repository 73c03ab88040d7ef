package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_correction
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_counted_kg_error
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_counted_st_up_error
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

// Hint under the counting field: the count error message when the count is invalid,
// otherwise the correction hint.
@Composable
private fun CountingFieldHint(
    isErrorCount: Boolean,
    uomCode: UomCode?
) {
    val hint = if (isErrorCount) {
        getCountErrorMessage(uomCode)
    } else {
        stringResource(Res.string.receipt_internal_dialog_correction)
    }
    Text(hint)
}

// Weight-based goods get their own error text; every other unit shares one.
@Composable
private fun getCountErrorMessage(
    uomCode: UomCode?
): String {
    // A null unit of measure falls through to the else branch, so goods with no known unit show
    // the shared error text rather than the weight one.
    val errorResId = when (uomCode) {
        UomCode.KG -> Res.string.receipt_internal_dialog_counted_kg_error
        else -> Res.string.receipt_internal_dialog_counted_st_up_error
    }
    // stringResource resolves the text during composition, which is why this helper is itself
    // composable and cannot be called from plain code.
    return stringResource(errorResId)
}
