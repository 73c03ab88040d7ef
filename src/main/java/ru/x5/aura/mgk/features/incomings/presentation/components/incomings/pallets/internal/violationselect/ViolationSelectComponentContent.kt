/*
 * Shows a modal bottom sheet where the user picks one violation option from a radio list, then
 * applies or cancels. The sheet can show loading placeholders, an error banner with a retry
 * action, or the list itself. Content reads the component's uiState and turns each UI event into
 * an Intent posted back to the component. The private composables below hold no selection state of
 * their own; they only draw the given State and call the given callbacks. A row counts as selected
 * only when the component state says so, so a tap shows its effect after SelectViolationType
 * updates that state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.stringResource
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.base_unknown_error
import brilerel.features.incomings.presentation.generated.resources.txt_error
import brilerel.features.incomings.presentation.generated.resources.violation_select_no_violation
import brilerel.features.incomings.presentation.generated.resources.violation_select_title
import ru.x5.aura.mgk.features.incomings.domain.model.entity.ViolationType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListSelectDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each callback posts exactly one Intent. Both dismissing the sheet and pressing Cancel post Back,
 * because onDismiss is also passed down as onCancelClick.
 */
@Composable
fun ViolationSelectComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(this) {
        ViolationSelectBottomSheet(
            state = uiState.value,
            onDismiss = { postIntent(ViolationSelectComponent.Intent.Back) },
            onApplyClick = { postIntent(ViolationSelectComponent.Intent.Apply) },
            onSelect = { postIntent(ViolationSelectComponent.Intent.SelectViolationType(it)) },
            onRetryClick = { postIntent(ViolationSelectComponent.Intent.LoadViolationTypes) }
        )
    }
}

@Composable
private fun ViolationSelectBottomSheet(
    state: ViolationSelectComponent.State,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onApplyClick: () -> Unit = {},
    onSelect: (ViolationSelectComponent.ViolationData) -> Unit = {},
    onRetryClick: () -> Unit = {}
) {
    // The positional true is material3's skipPartiallyExpanded, so the sheet opens fully expanded
    // and never stops at a half-height state.
    val bottomSheetState = rememberModalBottomSheetState(true)
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = onDismiss,
        modifier = modifier.padding(top = HaloTheme.spacings.m16)
    ) {
        ViolationSelectorContent(
            state = state,
            onCancelClick = onDismiss,
            onApplyClick = onApplyClick,
            onSelect = onSelect,
            onRetryClick = onRetryClick
        )
    }
}

@Composable
private fun ViolationSelectorContent(
    state: ViolationSelectComponent.State,
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit = {},
    onApplyClick: () -> Unit = {},
    onSelect: (ViolationSelectComponent.ViolationData) -> Unit = {},
    onRetryClick: () -> Unit = {}
) {
    // Only the inner column scrolls, so a long violation list scrolls under the title while
    // BottomBar stays pinned below it and the buttons remain reachable.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)
        ) {
            Text(
                text = stringResource(Res.string.violation_select_title),
                style = HaloTheme.typography.titleLarge
            )
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            // Branch order sets priority: if isLoading and hasError are both true, only the
            // placeholders render. The list appears only when the state is neither loading nor in
            // error.
            when {
                state.isLoading -> {
                    LoadingContent()
                }

                state.hasError -> {
                    // hasError and error are read separately, so an error state without a message
                    // still shows the generic unknown-error text instead of a blank banner.
                    val error = state.error ?: stringResource(Res.string.base_unknown_error)
                    ErrorContent(error, onRetryClick)
                }

                else -> {
                    ViolationTypesContent(
                        violationTypes = state.violationTypes,
                        selectedViolationType = state.selectedViolationType,
                        onSelect = onSelect
                    )
                }
            }
        }
        // Apply needs a selection and a settled, error-free state. For example, selection present,
        // hasError false and isLoading false gives enabled; the same selection during a reload
        // gives disabled.
        BottomBar(
            applyEnabled = state.selectedViolationType != null && !state.hasError && !state.isLoading,
            onCancelClick = onCancelClick,
            onSelectClick = onApplyClick
        )
    }
}

@Composable
private fun ColumnScope.ViolationTypesContent(
    violationTypes: List<ViolationSelectComponent.ViolationData>,
    selectedViolationType: ViolationSelectComponent.ViolationData?,
    onSelect: (ViolationSelectComponent.ViolationData) -> Unit = {}
) {
    // A row is checked by comparing with == against selectedViolationType. With a null selection
    // no row is checked, not even the item whose defect is null, because ViolationData(null) is
    // not equal to null.
    violationTypes.forEach { item ->
        val isSelected = item == selectedViolationType

        ViolationTypeItemRow(
            violationData = item,
            selected = isSelected,
            onClick = { onSelect(item) }
        )
    }
}

@Composable
private fun ViolationTypeItemRow(
    violationData: ViolationSelectComponent.ViolationData,
    selected: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    HaloRadioButtonListSelect(
        selected = selected,
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth()
    ) {
        // An item with a null defect stands for the "no violation" choice and gets the localized
        // label. Any other item shows its defect name.
        Text(
            text = violationData.defect?.name ?: stringResource(Res.string.violation_select_no_violation)
        )
    }
}

@Composable
private fun LoadingContent() {
    // The count is fixed at three, whatever the size of the list that will load.
    repeat(3) {
        ViolationTypePlaceholder()
    }
}

@Composable
private fun ViolationTypePlaceholder(
    modifier: Modifier = Modifier
) {
    val listColors = HaloListSelectDefaults.colors()
    // This is a skeleton row. Its click handler is empty, and it reuses the list-select container
    // colors and the large shape so it looks like a real radio row while data loads.
    FilledTonalButton(
        onClick = {},
        shape = HaloTheme.shapes.large,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = listColors.containerColor,
            disabledContainerColor = listColors.disabledContainerColor,
        ),
        contentPadding = PaddingValues(HaloTheme.spacings.m8),
        modifier = modifier.fillMaxWidth()
    ) {
        // Together with the m8 content padding, this spacer sets the placeholder height; the
        // button has no text.
        Spacer(Modifier.height(HaloTheme.spacings.m6))
    }
}

@Composable
private fun ErrorContent(
    errorMessage: String,
    onRetryClick: () -> Unit = {}
) {
    // Retry only calls onRetryClick. The component decides how to reload, through the
    // LoadViolationTypes intent wired in Content.
    HaloAttentionBanner(
        title = stringResource(Res.string.txt_error),
        description = errorMessage,
        modifier = Modifier.fillMaxWidth(),
        trailingContent = {
            TextButton(
                onClick = onRetryClick,
                contentPadding = PaddingValues(HaloTheme.spacings.m0),
                modifier = Modifier.defaultMinSize(
                    minWidth = HaloTheme.spacings.m1,
                    minHeight = HaloTheme.spacings.m1
                )
            ) {
                Text(text = "Повторить")
            }
        }
    )
}

@Composable
private fun BottomBar(
    applyEnabled: Boolean,
    onCancelClick: () -> Unit = {},
    onSelectClick: () -> Unit = {}
) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface
    ) {
        // Both buttons take weight 1f, so they split the bar width evenly. Cancel uses
        // primaryContainer colors to set it apart from the apply button.
        HaloPrimaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.buttonColors(
                containerColor = HaloTheme.colors.primaryContainer
            ),
        ) {
            Text("Отмена")
        }
        // Apply stays visible when disabled, so the bar layout does not shift as the selection or
        // loading state changes.
        HaloPrimaryLargeButton(
            onClick = onSelectClick,
            modifier = Modifier.weight(1f),
            enabled = applyEnabled
        ) {
            Text("Выбрать")
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewLoading() {
    // Only isLoading is set, and the other State fields keep their defaults, so the when block
    // shows the placeholders.
    val state = ViolationSelectComponent.State(
        isLoading = true
    )

    HaloTheme {
        ViolationSelectBottomSheet(state = state)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewError() {
    // Only the error message is set, and isLoading, the list and the selection keep their
    // defaults.
    val state = ViolationSelectComponent.State(
        error = "Не удалось загрузить типы нарушений"
    )

    HaloTheme {
        ViolationSelectBottomSheet(state = state)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSuccess() {
    val violationTypes = listOf(
        ViolationType("CODE1", "Повреждение упаковки"),
        ViolationType("CODE2", "Несоответствие количества"),
        ViolationType("CODE3", "Неверный товар")
    )
    // The list starts with a ViolationData(null) entry for "no violation", followed by one entry
    // per defect. The selection is a separate ViolationData built from the second defect, so that
    // row renders as checked only if ViolationData equality treats these separate instances as
    // equal.
    val state = ViolationSelectComponent.State(
        violationTypes = listOf(ViolationSelectComponent.ViolationData(null)) +
            violationTypes.map { ViolationSelectComponent.ViolationData(it) },
        selectedViolationType = ViolationSelectComponent.ViolationData(violationTypes[1])
    )

    HaloTheme {
        ViolationSelectBottomSheet(state = state)
    }
}
