/*
 * Draws one bakery position as a rounded, clickable list card: name, PLU, an optional promo label
 * and a thumbnail on top, then fact/plan, items per baking sheet and program, then an optional
 * defrosting-time row and an optional fact editor. Every optional part is shown only when its
 * field in UiBakeryPositionItem is non-null or true. All changes go out through the callbacks, so
 * the caller owns the state. A tap on the card first closes the keyboard when it is open. The
 * previews build sample positions through previewPosition and previewPositionWithFactEditor.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bakeryPositionItem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__defrosting_time
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__fact_plan
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__per_baking_sheet
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__position_fact
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__position_plu
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__program

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.BakeryPositionImage
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.CountedTextField
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.FactPlanValue
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.KeyDescriptionColumn
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.KeyDescriptionContentColumn
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.UiCountTextFieldStyle
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionFactEditor
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionFactSyncState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionItem
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.isFactPending

/**
 * The caller passes the full UI state and receives every interaction through these callbacks.
 * enabled only gates the card tap; the fact editor's own enabled flag comes from
 * position.factEditor.
 */
@Composable
internal fun BakeryPositionItem(
    position: UiBakeryPositionItem,
    onClick: () -> Unit,
    onImageClick: (String) -> Unit = {},
    onFactEditorPreparationRequested: () -> Unit = {},
    onFactValueChange: (String) -> Unit = {},
    onFactImeDone: () -> Unit = {},
    onFactIncrement: () -> Unit = {},
    onFactDecrement: () -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val factQty = position.factQty
    val planQty = position.planQty

    val focusManager = LocalFocusManager.current
    // The IME bottom inset is read during composition, so the card recomposes when the keyboard
    // opens or closes. Any inset above zero counts as a visible keyboard.
    val isKeyboardVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(
                enabled = enabled,
                onClick = remember(isKeyboardVisible, focusManager, onClick) {
                    {
                        // A tap while the keyboard is open only dismisses it
                        if (isKeyboardVisible) {
                            // Clearing focus takes focus away from the fact field. onClick is not
                            // called for this tap, so the user needs a second tap to open the
                            // position.
                            focusManager.clearFocus()
                        } else {
                            onClick()
                        }
                    }
                },
            )
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the thumbnail leaves, so a long name
            // wraps instead of pushing the image off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            ) {
                Text(
                    text = position.name,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(
                            Res.string.features_tasks_details_bakery__position_plu,
                            position.plu,
                        ),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    // The promo label appears only for promo positions; otherwise the row holds
                    // just the PLU text.
                    if (position.isPromo) {
                        HaloSmallLabel(
                            backgroundColor = HaloTheme.colors.ext.color9High,
                            contentColor = HaloTheme.colors.onPrimary,
                        ) {
                            Text(text = "Промо")
                        }
                    }
                }
            }
            // thumbnailPhotoUrl may be null, as in the previews. Image taps go to onImageClick,
            // which takes a String.
            BakeryPositionImage(
                imageUrl = position.thumbnailPhotoUrl,
                onClick = onImageClick,
            )
        }
        // Each column has weight(1f), so the row splits into equal parts: three when
        // itemsPerBakingSheet is set, two when it is null.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
        ) {
            KeyDescriptionContentColumn(
                label = stringResource(Res.string.features_tasks_details_bakery__fact_plan),
                modifier = Modifier.weight(1f),
            ) {
                FactPlanValue(
                    factQty = factQty,
                    planQty = planQty,
                    isFactLoading = position.isFactPending(),
                )
            }
            // The per-sheet column is left out entirely when the value is null, which widens the
            // other two columns.
            position.itemsPerBakingSheet?.let { itemsPerBakingSheet ->
                KeyDescriptionColumn(
                    label = stringResource(
                        Res.string.features_tasks_details_bakery__per_baking_sheet,
                    ),
                    value = AnnotatedString(itemsPerBakingSheet.toString()),
                    modifier = Modifier.weight(1f),
                )
            }
            KeyDescriptionColumn(
                label = stringResource(Res.string.features_tasks_details_bakery__program),
                value = AnnotatedString(position.bakingProgram ?: ""),
                modifier = Modifier.weight(1f),
            )
        }
        // The defrosting row exists only when defrostingTime is non-null, so the card is one row
        // shorter without it.
        position.defrostingTime?.let { defrostingTime ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top,
            ) {
                KeyDescriptionColumn(
                    label = stringResource(
                        Res.string.features_tasks_details_bakery__defrosting_time,
                    ),
                    value = AnnotatedString(defrostingTime),
                    modifier = Modifier.weight(1f),
                )
            }
        }
        // The editor is drawn only when the position carries a factEditor. previewPosition leaves
        // it at its default, and previewPositionWithFactEditor sets it through copy.
        position.factEditor?.let { factPositionEditor ->
            BakeryPositionFactEditor(
                editor = factPositionEditor,
                onPreparationRequested = onFactEditorPreparationRequested,
                onValueChange = onFactValueChange,
                onImeDone = onFactImeDone,
                onIncrement = onFactIncrement,
                onDecrement = onFactDecrement,
            )
        }
    }
}

/**
 * Emits its label and field straight into the card's Column without a container of its own, so
 * both pick up the card's m6 vertical spacing.
 */
@Composable
private fun BakeryPositionFactEditor(
    editor: UiBakeryPositionFactEditor,
    onPreparationRequested: () -> Unit,
    onValueChange: (String) -> Unit,
    onImeDone: () -> Unit,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
) {
    Text(
        text = stringResource(Res.string.features_tasks_details_bakery__position_fact),
        color = HaloTheme.colors.outlineVariant,
        style = HaloTheme.typography.bodyMedium,
    )
    val value = editor.value

    // While editor.isPrepared is false, focusProperties stops the field from taking focus, and the
    // field's focus-request callback goes to onPreparationRequested. The host can then prepare the
    // editor and set isPrepared so that focus is allowed.
    CountedTextField(
        modifier = Modifier.focusProperties {
            canFocus = editor.isPrepared
        },
        value = value,
        onValueChange = onValueChange,
        onIncrement = onIncrement,
        onDecrement = onDecrement,
        onImeDone = onImeDone,
        onFocusRequested = onPreparationRequested,
        enabled = editor.enabled,
        focusEnabled = editor.isPrepared,
        uiCountTextFieldStyle = UiCountTextFieldStyle.LIST_ITEM,
    )
}

/**
 * Plan of 10, no fact, no promo and no optional fields, so only the always-present rows show.
 */
@Preview
@Composable
private fun BakeryPositionItemNotFilledPreview() {
    HaloTheme {
        BakeryPositionItem(
            position = previewPosition(),
            onClick = {},
        )
    }
}

/**
 * Fact 4 against plan 10 with the promo label visible.
 */
@Preview
@Composable
private fun BakeryPositionItemPartiallyFilledPromoPreview() {
    HaloTheme {
        BakeryPositionItem(
            position = previewPosition(factQty = 4, isPromo = true),
            onClick = {},
        )
    }
}

/**
 * Fact equal to plan (10 of 10) with the promo label.
 */
@Preview
@Composable
private fun BakeryPositionItemFilledPromoPreview() {
    HaloTheme {
        BakeryPositionItem(
            position = previewPosition(factQty = 10, isPromo = true),
            onClick = {},
        )
    }
}

/**
 * No plan and a fact of zero, which shows how FactPlanValue handles a null planQty.
 */
@Preview
@Composable
private fun BakeryPositionItemManuallyAddedPreview() {
    HaloTheme {
        BakeryPositionItem(
            position = previewPosition(planQty = null, factQty = 0),
            onClick = {},
        )
    }
}

/**
 * Shows the fact editor in the IDLE sync state.
 */
@Preview
@Composable
private fun BakeryPositionItemEditablePreview() {
    HaloTheme {
        BakeryPositionItem(
            position = previewPositionWithFactEditor(),
            onClick = {},
        )
    }
}

/**
 * Same editor in the PENDING state, which makes isFactPending drive the fact/plan loading
 * indicator.
 */
@Preview
@Composable
private fun BakeryPositionItemEditablePendingPreview() {
    HaloTheme {
        BakeryPositionItem(
            position = previewPositionWithFactEditor(
                syncState = UiBakeryPositionFactSyncState.PENDING,
            ),
            onClick = {},
        )
    }
}

/**
 * Starts from a fact of 4 and attaches an enabled, prepared editor whose text "4" matches that
 * fact, so the field can take focus at once.
 */
private fun previewPositionWithFactEditor(
    syncState: UiBakeryPositionFactSyncState = UiBakeryPositionFactSyncState.IDLE,
): UiBakeryPositionItem = previewPosition(factQty = 4).copy(
    factEditor = UiBakeryPositionFactEditor(
        value = "4",
        enabled = true,
        isPrepared = true,
        syncState = syncState,
    ),
)

/**
 * The plan defaults to 10 and the fact to null. Defrosting time, per-sheet count, program and
 * thumbnail are all null, so their optional rows stay hidden and the program shows empty.
 */
private fun previewPosition(
    planQty: Int? = 10,
    factQty: Int? = null,
    isPromo: Boolean = false,
) = UiBakeryPositionItem(
    defrostingTime = null,
    itemsPerBakingSheet = null,
    id = "position-id",
    name = "Донат с черничной начинкой Донат с черничной начинкой",
    plu = "78035589",
    bakingProgram = null,
    thumbnailPhotoUrl = null,
    isPromo = isPromo,
    factQty = factQty,
    planQty = planQty,
)
