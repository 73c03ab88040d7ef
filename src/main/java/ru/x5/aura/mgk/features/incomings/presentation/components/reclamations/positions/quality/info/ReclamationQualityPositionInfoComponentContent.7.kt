/*
 * Private Compose helpers and previews for the quality reclamation position info screen.
 * HintWrapper and BottomBar are layout pieces: an optional hint above arbitrary content, and a
 * fixed bar with one apply button. Two formatters turn a date field state or a nullable Double
 * into display text. The three previews render QualityPositionInfoContent with createMockState and
 * no-op Actions, as editable, read-only and filled variants. No state is shared between these
 * functions.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Stacks the hint text above the content with m2 spacing between them.
 */
@Composable
private fun HintWrapper(
    hint: StringResource,
    showHint: Boolean,
    content: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        // When the hint is hidden, the Column holds only the content, so spacedBy adds no gap and
        // nothing is reserved for the hint.
        if (showHint) {
            Text(
                text = stringResource(hint),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant
            )
        }
        content()
    }
}

/**
 * A bar with a single apply button that fills the width through weight(1f) in the bar's scope.
 */
@Composable
private fun BottomBar(
    canApply: Boolean,
    onApplyClick: () -> Unit
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface
    ) {
        // When canApply is false the button is disabled, so onApplyClick cannot be triggered from
        // here.
        HaloPrimaryLargeButton(
            onClick = onApplyClick,
            modifier = Modifier.weight(1f),
            enabled = canApply,
            content = { Text(stringResource(resource = RClient.strings.incomings_to_apply)) }
        )
    }
}

/**
 * Dates that parsed, including those outside the allowed range, are re-rendered from the
 * LocalDate. Partial or invalid entries echo the raw input, so the user's typing is kept. Empty
 * gives an empty string.
 */
private fun HaloDateTextFieldState.toDisplayText(): String = when (this) {
    is HaloDateTextFieldState.Date -> date.toHaloDateString()
    is HaloDateTextFieldState.DateLessThanAllowed -> date.toHaloDateString()
    is HaloDateTextFieldState.DateGreaterThanAllowed -> date.toHaloDateString()
    is HaloDateTextFieldState.DateNotFullyEntered -> input
    is HaloDateTextFieldState.InvalidDate -> input
    HaloDateTextFieldState.Empty -> ""
}

/**
 * Nothing is zero-padded: LocalDate(2026, 4, 9) becomes "9.4.2026".
 */
private fun LocalDate.toHaloDateString(): String =
    "$day.${month.number}.$year"

// Whole numbers are shown without a fractional part.
private fun Double?.toDisplayText(emptyText: String): String =
    this?.let { value ->
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
    } ?: emptyText

/**
 * Editable form with nothing filled in, using the default date field state.
 */
@Composable
@Preview
private fun QualityPositionInfoContentPreview() {
    HaloTheme {
        QualityPositionInfoContent(
            state = createMockState(isEditable = true, isFilled = false),
            dateFieldState = QualityPositionInfoDateFieldState(),
            actions = ReclamationQualityPositionInfoComponent.Actions(
                onBackClick = {},
                onProductCountChanged = {},
                onAvailableBatchDateChanged = {},
                onRejectedHUCountChanged = {},
                onRejectedProductCountChanged = {},
                onDefectCategoryClick = {},
                onDefectReasonClick = {},
                onProductionDateChanged = {},
                onExpirationDateChanged = {},
                onApplyClick = {},
            )
        )
    }
}

/**
 * Same empty mock as the editable preview, but with isEditable false, to show the read-only
 * layout.
 */
@Composable
@Preview
private fun QualityPositionInfoContentNotEditablePreview() {
    HaloTheme {
        QualityPositionInfoContent(
            state = createMockState(isEditable = false, isFilled = false),
            dateFieldState = QualityPositionInfoDateFieldState(),
            actions = ReclamationQualityPositionInfoComponent.Actions(
                onBackClick = {},
                onProductCountChanged = {},
                onAvailableBatchDateChanged = {},
                onRejectedHUCountChanged = {},
                onRejectedProductCountChanged = {},
                onDefectCategoryClick = {},
                onDefectReasonClick = {},
                onProductionDateChanged = {},
                onExpirationDateChanged = {},
                onApplyClick = {},
            )
        )
    }
}

/**
 * Filled variant: the state is built before HaloTheme so its attribute dates can seed both date
 * fields.
 */
@Composable
@Preview
private fun QualityPositionInfoContentFilledPreview() {
    val state = createMockState(isFilled = true)
    // invalidReason is set to EXPIRY_DATE_PASSED so this preview also shows the expired-date case.
    HaloTheme {
        QualityPositionInfoContent(
            state = state,
            dateFieldState = QualityPositionInfoDateFieldState(
                invalidReason = QualityReclamationPositionInvalidReason.EXPIRY_DATE_PASSED,
                productionDateFieldState = HaloDateTextFieldState.Date(
                    date = state.positionAttributes.attributes.productionDate ?: LocalDate(2026, 4, 19)
                ),
                expirationDateFieldState = HaloDateTextFieldState.Date(
                    date = state.positionAttributes.attributes.expirationDate ?: LocalDate(2026, 4, 25)
                )
            ),
            actions = ReclamationQualityPositionInfoComponent.Actions(
                onBackClick = {},
                onProductCountChanged = {},
                onAvailableBatchDateChanged = {},
                onRejectedHUCountChanged = {},
                onRejectedProductCountChanged = {},
                onDefectCategoryClick = {},
                onDefectReasonClick = {},
                onProductionDateChanged = {},
                onExpirationDateChanged = {},
                onApplyClick = {},
            )
        )
    }
}
