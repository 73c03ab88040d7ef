/*
 * Renders the initiator block of a support-request creation form: a title, the initiator's
 * personal details and, when present, an error row. The UiSupportRequestInitiator is first mapped
 * into the shared UiSupportRequestPersonInfo model, and SupportRequestPersonInfo displays it. The
 * isPhoneNumberEditable flag controls three things together: whether the title is marked required,
 * whether the additional phone field is editable, and whether the add and edit callbacks are
 * handed down.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__initiator

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItemDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.SupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.supportRequestFieldLayout
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestInitiator
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Alert

@Composable
internal fun SupportRequestInitiatorInfo(
    initiator: UiSupportRequestInitiator?,
    onAddPhoneNumberClick: () -> Unit,
    onEditPhoneNumberClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = fieldContentPadding,
    isPhoneNumberEditable: Boolean = true,
) {
    // A null initiator produces no layout at all, not even the title, so callers get an empty slot
    // rather than a placeholder.
    if (initiator == null) return

    // The mapping is keyed on initiator, so it is rebuilt only when a non-equal initiator arrives.
    // Ordinary recompositions reuse the cached model.
    val data = remember(initiator) {
        // The arguments are positional, so they must follow UiSupportRequestPersonInfo's parameter
        // order exactly. The sixth slot is always passed null from here.
        UiSupportRequestPersonInfo(
            initiator.photoUrl,
            initiator.firstName,
            initiator.lastName,
            initiator.position,
            initiator.username,
            null,
            initiator.email,
            initiator.phoneNumber,
            initiator.additionalPhoneNumber,
        )
    }

    Column(
        modifier = modifier.supportRequestFieldLayout(contentPadding = contentPadding),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Required is shown only when both flags hold. For example, with
        // additionalPhoneNumberRequired true but isPhoneNumberEditable false, the title is not
        // marked required.
        SupportRequestFieldTitle(
            text = stringResource(Res.string.features_supportRequests_creation__initiator),
            modifier = Modifier.fillMaxWidth(),
            isRequired = isPhoneNumberEditable && initiator.additionalPhoneNumberRequired,
        )
        // When editing is off, null is passed instead of the lambdas, so the caller's callbacks
        // are not reachable from this component.
        SupportRequestPersonInfo(
            data = data,
            modifier = Modifier.fillMaxWidth(),
            isAdditionalPhoneNumberFieldEditable = isPhoneNumberEditable,
            onAddClick = if (isPhoneNumberEditable) onAddPhoneNumberClick else null,
            onEditClick = if (isPhoneNumberEditable) onEditPhoneNumberClick else null,
        )
        // The error row appears only for a non-null error. The extra top padding adds to the
        // column's m2 spacing, and the icon has no content description, so the error text alone is
        // what gets announced.
        initiator.error?.let { error ->
            LegacyListItem(
                title = AnnotatedString(error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m4),
                leadingIcon = {
                    Icon(
                        imageVector = HaloIcons.X24.Alert,
                        contentDescription = null,
                    )
                },
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = HaloTheme.spacings.m6),
                colors = LegacyListItemDefaults.legacyListLabelItemColors().copy(
                    containerColor = HaloTheme.colors.errorContainer,
                    subtitleColor = HaloTheme.colors.error,
                    titleColor = HaloTheme.colors.error,
                    leadingIconColor = HaloTheme.colors.error,
                ),
            )
        }
    }
}
