/*
 * Renders the initiator section of the support request creation screen. It shows a
 * secondary-colored title, then the person card built from the initiator's fields, then a
 * negative-colored info row when the initiator carries an error message. A null initiator renders
 * nothing, so the caller's modifier and spacing are not applied. Both phone callbacks are
 * forwarded unchanged to the person card.
 */
package ru.x5.una.features.supportRequests.creation.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.features.supportRequests.common.ui.SupportRequestPersonInfo
import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestInitiator
import ru.x5.una.ui.components.v2.list.UnaListItem
import ru.x5.una.ui.components.v2.list.UnaListItemDefaults
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Info
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Composable
internal fun SupportRequestInitiatorInfo(
    initiator: UiSupportRequestInitiator?,
    onAddPhoneNumberClick: () -> Unit,
    onEditPhoneNumberClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This returns before the remember call, so the composable emits nothing until an initiator
    // exists.
    if (initiator == null) return

    // The person info is rebuilt only when a new initiator value (by equals) arrives, not on every
    // recomposition.
    val data = remember(initiator) {
        UiSupportRequestPersonInfo(
            photoUrl = initiator.photoUrl,
            firstName = initiator.firstName,
            lastName = initiator.lastName,
            position = initiator.position,
            username = initiator.username,
            email = initiator.email,
            phoneNumber = initiator.phoneNumber,
            additionalPhoneNumber = initiator.additionalPhoneNumber,
        )
    }


    // Only the outer Column gets the caller's modifier; every child starts from a fresh Modifier
    // with its own width and padding.
    Column(modifier) {
        Text(
            text = stringResource(R.string.features_supportRequests_creation__initiator),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = UnaThemeV2.dimens.dp24, bottom = UnaThemeV2.dimens.dp16),
            color = UnaThemeV2.colors.contentSecondary,
            style = UnaThemeV2.typography.titleSmall,
        )

        // addPhoneNumberOnly is passed as true every time, whatever phone numbers the initiator
        // already has.
        SupportRequestPersonInfo(
            data = data,
            modifier = Modifier.fillMaxWidth(),
            addPhoneNumberOnly = true,
            onAddPhoneNumberClick = onAddPhoneNumberClick,
            onEditPhoneNumberClick = onEditPhoneNumberClick,
        )

        // The error row is composed only while the error string is non-null; it is wrapped in an
        // AnnotatedString because the list item title takes that type.
        initiator.error?.let {
            val errorText = AnnotatedString(it)
            UnaListItem(
                title = errorText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = UnaThemeV2.dimens.dp16),
                leadingContent = {
                    UnaIcons.x16.Info.Icon()
                },
                elevation = UnaThemeV2.elevations.noShadow,
                colors = UnaListItemDefaults.unaListLabelItemColors().copy(
                    UnaThemeV2.colors.negativeBackground,
                    UnaThemeV2.colors.negative,
                    UnaThemeV2.colors.negative
                )
            )
        }
    }
}
