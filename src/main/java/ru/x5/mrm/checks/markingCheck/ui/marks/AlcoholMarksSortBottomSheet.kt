package ru.x5.mrm.checks.markingCheck.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.resources.R

private const val TYPE_BUTTON_TEXT_OFFSET = 32

private const val TYPE_BUTTON_PADDING = 16

/**
 * Bottom-sheet labels name the mark fields; the exhaustive when must gain a branch for any new
 * SortAttribute.
 */
@Composable
private fun SortAttribute.resolveTitle(): String {
    return when (this) {
        SortAttribute.SERIES -> stringResource(id = R.string.mark_series)
        SortAttribute.NUMBER -> stringResource(id = R.string.mark_number)
    }
}
