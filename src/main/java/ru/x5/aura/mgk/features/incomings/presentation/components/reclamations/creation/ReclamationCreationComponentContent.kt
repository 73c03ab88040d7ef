/*
 * Draws the reclamation creation form from the component's `uiState` and turns each tap into an
 * `Intent` posted to the same component. The component is expected to update the state, and the
 * next composition then redraws the form. When `state.reclamation` is non-null, the form drops the
 * receipt row, the act-type radios and both flag checkboxes. The pallet row and the auto-addition
 * checkbox still follow their own conditions. Two private helpers, `SelectionRow` and `CheckRow`,
 * draw the selectable text rows and the labelled checkboxes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_act_type_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_button_create
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_created_with_driver
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_frov_category
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_hint_incoming
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_hint_pallet
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_add_all_products
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_quality_type
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_quantity_type
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The reclamation creation screen (the tree holds only its compiled lambda holder): the receipt and its pallet
 * picked on their own screens, the act type, the flags, and the create button once the state allows it.
 */
@Composable
fun ReclamationCreationComponent.Content(modifier: Modifier = Modifier) {
    // `state` is read once per composition. Every lambda below captures that snapshot, so a
    // handler uses the values from the pass that drew it.
    BaseScreenComponentContent(component = this) {
        val state = uiState.value
        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.reclamation_creation_title),
                    navigationIcon = {
                        HaloIconButton(onClick = { postIntent(Intent.BackClick) }) {
                            Icon(imageVector = HaloIcons.X24.ChevronLeft, modifier = Modifier.size(20.dp))
                        }
                    },
                )
            },
            bottomBar = {
                HaloFixedButtonBar(modifier = Modifier.fillMaxWidth(), containerColor = HaloTheme.colors.surface) {
                    // Create is enabled only when `canCreate` is true and `isLoading` is false.
                    // For example, `canCreate` true with `isLoading` true leaves the button
                    // disabled, so no further `Create` can be posted until loading ends.
                    HaloPrimaryLargeButton(
                        onClick = { postIntent(Intent.Create) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.canCreate && !state.isLoading,
                    ) {
                        Text(text = stringResource(Res.string.reclamation_creation_button_create))
                    }
                }
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues).padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The receipt row exists only before a reclamation is present. Its text is chosen
                // in order: the order number, then the numeric id as a string, then the hint. For
                // example, a receipt with a null `orderNumber` and id 42 shows "42".
                if (state.reclamation == null) {
                    // `onClear` is a lambda only when a receipt is chosen. With no receipt it is
                    // null, and `SelectionRow` then draws no clear icon.
                    SelectionRow(
                        text = state.receipt?.let { it.orderNumber ?: it.id.toString() }
                            ?: stringResource(Res.string.reclamation_creation_hint_incoming),
                        onClick = { postIntent(Intent.SelectIncoming) },
                        onClear = state.receipt?.let { { postIntent(Intent.ClearIncoming) } },
                    )
                }
                // The pallet row is drawn whatever `state.reclamation` holds. It shows the
                // pallet's number, or the hint when no pallet is chosen, and it offers a clear
                // icon only when a pallet is set.
                SelectionRow(
                    text = state.receiptPallet?.number ?: stringResource(Res.string.reclamation_creation_hint_pallet),
                    onClick = { postIntent(Intent.SelectPallet) },
                    onClear = state.receiptPallet?.let { { postIntent(Intent.ClearPallet) } },
                )
                if (state.reclamation == null) {
                    Text(text = stringResource(Res.string.reclamation_creation_act_type_title))
                    // One radio row is drawn per `ReclamationType` entry, in declaration order.
                    // Only `QUALITY` gets the quality label; every other entry, including any
                    // added later, is labelled with the quantity text.
                    ReclamationType.entries.forEach { type ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A radio is marked only when its type equals `state.reclamationType`.
                            // Tapping it posts the type, and the mark moves only after the
                            // component updates the state.
                            HaloRadioButton(
                                selected = state.reclamationType == type,
                                onClick = { postIntent(Intent.SetReclamationType(type)) },
                            )
                            Text(
                                text = stringResource(
                                    if (type == ReclamationType.QUALITY) Res.string.reclamation_creation_quality_type
                                    else Res.string.reclamation_creation_quantity_type
                                )
                            )
                        }
                    }
                    // The checkbox shows the state value and posts the requested new value. If the
                    // component ignores the intent, the box stays as it was.
                    CheckRow(stringResource(Res.string.reclamation_creation_frov_category), state.isFrovCategory) {
                        postIntent(Intent.ToggleFrovCategory(it))
                    }
                    CheckRow(stringResource(Res.string.reclamation_creation_created_with_driver), state.isCreatedWithDriver) {
                        postIntent(Intent.ToggleCreatedWithDriver(it))
                    }
                }
                // The auto-addition checkbox depends only on `isAutoAdditionOfItemsEnable`. It can
                // therefore appear both before and after a reclamation exists.
                if (state.isAutoAdditionOfItemsEnable) {
                    CheckRow(stringResource(Res.string.reclamation_creation_add_all_products), state.isAutoAdditionOfItems) {
                        postIntent(Intent.SetAutoAdditionOfItems(it))
                    }
                }
            }
        }
    }
}

/**
 * Draws a full-width row: the whole row opens the selection, and the text takes all width left of
 * the optional clear icon. Passing null for `onClear` is the way to hide that icon.
 */
@Composable
private fun SelectionRow(text: String, onClick: () -> Unit, onClear: (() -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, modifier = Modifier.weight(1f))
        if (onClear != null) {
            HaloIconButton(onClick = onClear) { Icon(imageVector = HaloIcons.X16.Close) }
        }
    }
}

/**
 * Draws a checkbox followed by its label. Only the checkbox is wired to `onCheckedChange`, so the
 * label text does not toggle it.
 */
@Composable
private fun CheckRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        HaloCheckbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = text, modifier = Modifier.padding(start = 8.dp))
    }
}
