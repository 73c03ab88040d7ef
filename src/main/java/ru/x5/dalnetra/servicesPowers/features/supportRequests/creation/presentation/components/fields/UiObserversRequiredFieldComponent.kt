/*
 * Renders a form field for choosing observers of a support request. It shows a title, a tap-only
 * text field and the list of already chosen observers, with an optional error underneath. The
 * caller owns the selection: tapping the field calls onObserversRequiredAdd, and each row's minus
 * button calls onObserversRequiredRemove with that observer's id. The component keeps no state of
 * its own besides remembered click lambdas, so the list only changes when the caller passes a new
 * selectedEmployees.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__find
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__observers

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyClickableTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.SupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerVerticalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.supportRequestFieldLayout
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestSmallIconButton
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__find_observers_bottom_sheet_title
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.minus

/**
 * The required flag only reaches the title, and error is shown as given. Neither changes whether
 * add or remove can be triggered.
 */
@Composable
fun UiObserversRequiredFieldComponent(
    selectedEmployees: List<UiSupportRequestObserver>,
    required: Boolean,
    error: String?,
    onObserversRequiredAdd: () -> Unit,
    onObserversRequiredRemove: (Long) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier,
) {
    // animateContentSize animates height changes as rows are added or removed or the error
    // appears. The outer items are spaced by the theme's m4 gap, wider rules apply than inside the
    // inner column.
    Column(
        modifier = modifier
            .animateContentSize()
            .supportRequestFieldLayout(contentPadding),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title receives required as its first argument, so any required-field marking is
        // decided there.
        SupportRequestFieldTitle(
            required, stringResource(
                Res.string.features_supportRequests_creation__observers
            )
        )

        // The field never holds typed text and is in the NON_MODIFIABLE state. Tapping it is the
        // only input path, and that tap hands control to onObserversRequiredAdd.
        LegacyClickableTextField(
            text = "",
            onClick = onObserversRequiredAdd,
            modifier = Modifier.fillMaxWidth(),
            state = HaloTextFieldState.NON_MODIFIABLE,
            placeholder = {
                Text(stringResource(Res.string.features_supportRequests_creation__find_observers_bottom_sheet_title))
            },
        ) {
            HaloIcons.X24.person.Icon()
        }

        // The caption appears only once at least one observer is selected. With an empty list,
        // only the title and the field are shown.
        if (selectedEmployees.isEmpty().not()) {
            Text(
                text = stringResource(Res.string.features_supportRequests_creation__find),
                style = HaloTheme.typography.bodyMedium,
            )
        }

        // Rows and the error share the smaller fieldInnerVerticalGap, so the error sits tight
        // under the last row. With no observers, the error directly follows the caption slot.
        Column(
            verticalArrangement = Arrangement.spacedBy(fieldInnerVerticalGap),
            horizontalAlignment = Alignment.Start
        ) {
            // Rows follow the order of selectedEmployees. Duplicates in the list are rendered
            // twice.
            selectedEmployees.forEach { observer ->
                SupportRequestPersonInfo(
                    data = UiSupportRequestPersonInfo(
                        photoUrl = observer.photo,
                        firstName = observer.firstName,
                        lastName = observer.lastName,
                        position = observer.position ?: observer.personNumber,
                        username = null,
                        personAdditionalInfo = null,
                        email = null,
                        phoneNumber = null,
                        additionalPhoneNumber = null,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    trailingContent = {
                        val onClick = remember(onObserversRequiredRemove, observer) {
                            { onObserversRequiredRemove(observer.id) }
                        }

                        SupportRequestSmallIconButton(onClick) {
                            // Only first name, last name, photo and position are mapped. When
                            // position is null, personNumber is shown in its place.
                            HaloIcons.X16.minus.Icon()
                        }
                    }
                )
            }

            // A null error hides the message. Any non-null string, even an empty one, is passed on
            // to SupportRequestFieldError.
            if (error != null) {
                // The remove lambda above is keyed on both the callback and the observer. It is
                // rebuilt only when one of them changes, so tapping the row for an observer with
                // id 42 always calls onObserversRequiredRemove(42).
                SupportRequestFieldError(error)
            }
        }
    }
}

@Composable
private fun UiObserversRequiredFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
