/*
 * Shows a modal bottom sheet of actions for one reclamation and sends each tap to the owning
 * component as an intent. The Content extension wraps the sheet in the base screen scaffold, reads
 * the component's current state and passes it, with five callbacks, to a private stateless
 * composable. That composable prints a title and the reclamation number. It always lists the info
 * and attachments entries, and adds delete, apply and finish only when the reclamation's
 * isEditable, isReleasable and isFinishable flags are true. A preview builds a sample reclamation
 * so the layout can be seen without a live component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.additionalmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_apply
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_delete
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_finish
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_reclamation_attachments
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_reclamation_info
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_reclamation_number
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

@Composable
fun ReclamationAdditionalMenuComponent.Content(modifier: Modifier = Modifier) = BaseScreenComponentContent {
    // Setting skipPartiallyExpanded to true makes the sheet open straight to its full height, with
    // no half-open resting point for the user to stop at.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismissRequest = { postIntent(ReclamationAdditionalMenuComponent.Intent.Back) },
        modifier = modifier.padding(top = HaloTheme.spacings.m16),
    ) {
        // The cast requires uiState to hold ReclamationAdditionalMenuComponent.State; a value of
        // any other type throws ClassCastException during composition. Each button lambda only
        // posts one fixed intent and carries no data, because the component already owns the
        // reclamation.
        ReclamationAdditionalMenuContent(
            state = uiState.value as ReclamationAdditionalMenuComponent.State,
            onDelete = { postIntent(ReclamationAdditionalMenuComponent.Intent.DeleteReclamation) },
            onInfo = { postIntent(ReclamationAdditionalMenuComponent.Intent.ReclamationInfo) },
            onFinish = { postIntent(ReclamationAdditionalMenuComponent.Intent.FinishReclamation) },
            onAttachments = { postIntent(ReclamationAdditionalMenuComponent.Intent.ReclamationAttachments) },
            onApply = { postIntent(ReclamationAdditionalMenuComponent.Intent.ApplyReclamation) },
        )
    }
}

@Composable
private fun ReclamationAdditionalMenuContent(
    state: ReclamationAdditionalMenuComponent.State,
    onDelete: () -> Unit,
    onInfo: () -> Unit,
    onFinish: () -> Unit,
    onAttachments: () -> Unit,
    onApply: () -> Unit,
) {
    // Keying remember on state builds a new derived holder whenever a different State instance
    // arrives, so the reads below always see the reclamation of the latest state rather than a
    // stale one.
    val reclamation = remember(state) { derivedStateOf { state.reclamation } }
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
    ) {
        // A null reclamationNumber is replaced by this dash text before formatting, so the number
        // line never shows an empty gap. For example, a reclamation without a number renders the
        // number template filled with the dash.
        val emptyString = stringResource(Res.string.txt_empty_dash)
        Text(
            text = stringResource(Res.string.reclamation_additional_menu_title),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
        Text(
            text = stringResource(
                Res.string.reclamation_additional_menu_reclamation_number,
                reclamation.value.reclamationNumber ?: emptyString,
            ),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.outlineVariant,
        )
        // This adds extra space between the heading block and the action list, beyond the spacedBy
        // gap that the column puts between every child.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // The delete entry is emitted only while isEditable is true; otherwise it is absent from
        // the list and leaves no gap.
        if (reclamation.value.isEditable) {
            HaloLinkListButton(
                onClick = onDelete,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(Res.string.reclamation_additional_menu_delete))
            }
        }
        // The info entry has no condition and appears for every reclamation, whatever its status
        // or flags.
        HaloLinkListButton(
            onClick = onInfo,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(Res.string.reclamation_additional_menu_reclamation_info))
        }

        // The apply entry depends on isReleasable and calls onApply, which posts the
        // ApplyReclamation intent.
        if (reclamation.value.isReleasable) {
            HaloLinkListButton(
                onClick = onApply,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(Res.string.reclamation_additional_menu_apply))
            }
        }

        // The finish entry is shown only when isFinishable is true and leads to the
        // FinishReclamation intent.
        if (reclamation.value.isFinishable) {
            HaloLinkListButton(
                onClick = onFinish,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(Res.string.reclamation_additional_menu_finish))
            }
        }

        // Like info, the attachments entry is unconditional and always ends the list.
        HaloLinkListButton(
            onClick = onAttachments,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(Res.string.reclamation_additional_menu_reclamation_attachments))
        }
    }
}

@Preview
@Composable
private fun ReclamationAdditionalMenuContentPreview() {
    // The preview takes today's date as the creation date and sets the release date five days
    // later, so both date fields hold concrete values.
    val currentDate = LocalDate.now()
    val state = ReclamationAdditionalMenuComponent.State(
        reclamation = Reclamation(
            id = 1L,
            reclamationNumber = "RC-001",
            type = ReclamationType.QUALITY,
            ttnNumber = "ТТН-123456",
            supplierName = "ООО Торговый Дом",
            creationDate = currentDate,
            releaseDate = currentDate.plus(DatePeriod(days = 5)),
            status = ReclamationStatus.CREATED,
            reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.NOT_COMPLETE,
            incomingId = 100L,
            contactless = true,
            driverInvolved = false,
            itemsType = ReclamationItemsType.FROV,
            affordances = listOf(
                ReclamationAffordances.RECLAMATION_EDITABLE,
                ReclamationAffordances.RECLAMATION_INFO_EDITABLE,
                ReclamationAffordances.CAN_ADD_AND_FIND_POSITION,
            ),
        ),
    )

    // The callbacks are empty lambdas, so tapping an entry in the preview does nothing.
    ReclamationAdditionalMenuContent(
        state = state,
        onDelete = {},
        onInfo = {},
        onFinish = {},
        onAttachments = {},
        onApply = {},
    )
}
