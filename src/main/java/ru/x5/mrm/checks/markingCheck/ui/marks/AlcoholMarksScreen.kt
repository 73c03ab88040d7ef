package ru.x5.mrm.checks.markingCheck.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.resources.R

/**
 * Screen-side labels; private, so it does not clash with the bottom sheet's resolveTitle.
 */
@Composable
private fun SortAttribute.resolveTitle(): String {
    return when (this) {
        SortAttribute.SERIES -> stringResource(id = R.string.by_series)
        SortAttribute.NUMBER -> stringResource(id = R.string.by_number)
    }
}
