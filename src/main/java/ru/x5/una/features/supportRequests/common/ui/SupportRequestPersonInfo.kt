/*
 * Renders a person card for support requests as a column of text lines. The full name comes first,
 * followed by the optional position and extra info, and then titled rows for login, email, phone
 * and the extra phone. Each titled row is drawn by PersonInfoKeyValueRow. Editing or adding the
 * extra phone is offered only when addPhoneNumberOnly is true and the matching callback is given.
 * Otherwise the extra phone is plain text, or nothing appears in its place.
 */
package ru.x5.una.features.supportRequests.common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import ru.x5.una.ui.components.v2.button.UnaBasicButton
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Pencil
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Данные сотрудника в запросах в поддержку: имя, должность, доп. сведения, логин, почта, телефон и
 * дополнительный номер.
 *
 * @param addPhoneNumberOnly дополнительный номер можно добавить ([onAddPhoneNumberClick]) или
 * изменить ([onEditPhoneNumberClick]); иначе он только показывается
 */
@Composable
fun SupportRequestPersonInfo(
    data: UiSupportRequestPersonInfo,
    modifier: Modifier = Modifier,
    addPhoneNumberOnly: Boolean = false,
    onAddPhoneNumberClick: (() -> Unit)? = null,
    onEditPhoneNumberClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
    ) {
        // Null name parts are dropped before joining. Example: lastName "A" with firstName null
        // gives "A". When both are null the result is empty and is shown as "—", so the name line
        // is always drawn.
        Text(
            text = listOfNotNull(data.lastName, data.firstName).joinToString(" ").ifEmpty { "—" },
            color = UnaThemeV2.colors.contentPrimary,
            style = UnaThemeV2.typography.titleMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Each optional field below is drawn only when it is non-null, so a missing value leaves
        // no blank line.
        data.position?.let {
            Text(
                text = it,
                color = UnaThemeV2.colors.contentSecondary,
                style = UnaThemeV2.typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        data.personAdditionalInfo?.let {
            Text(
                text = it,
                color = UnaThemeV2.colors.contentSecondary,
                style = UnaThemeV2.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        data.username?.let {
            PersonInfoKeyValueRow(stringResource(R.string.features_supportRequests_common__login), it)
        }
        data.email?.let {
            PersonInfoKeyValueRow(stringResource(R.string.features_supportRequests_common__email), it)
        }
        data.phoneNumber?.let {
            PersonInfoKeyValueRow(stringResource(R.string.features_supportRequests_common__phone_number), it)
        }
        val additionalPhoneNumber = data.additionalPhoneNumber
        if (additionalPhoneNumber != null) {
            // The edit callback counts only when addPhoneNumberOnly is true. If the flag is false
            // or no callback is given, onEdit is null and the row is plain, with no pencil.
            val onEdit = onEditPhoneNumberClick?.takeIf { addPhoneNumberOnly }
            // Clickability and the pencil both follow onEdit, so a pencil never appears on a row
            // that does not react to a tap.
            PersonInfoKeyValueRow(
                title = stringResource(R.string.features_supportRequests_common__additional_number),
                value = additionalPhoneNumber,
                modifier = if (onEdit != null) Modifier.clickable(onClick = onEdit) else Modifier,
                editable = onEdit != null,
            )
        } else if (addPhoneNumberOnly && onAddPhoneNumberClick != null) {
            // The add button appears only when there is no extra number yet, the flag is true and
            // an add callback exists.
            UnaBasicButton(
                text = buildAnnotatedString {
                    // Без основного номера дополнительный обязателен
                    if (data.phoneNumber == null) {
                        // Only the asterisk span gets the negative color; the rest of the label
                        // keeps the button's own text color.
                        withStyle(SpanStyle(color = UnaThemeV2.colors.negative)) {
                            append(stringResource(R.string.features_supportRequests_common__asterisk))
                        }
                        // The space is added only together with the asterisk, so a label without
                        // one has no leading space.
                        append(" ")
                    }
                    append(stringResource(R.string.features_supportRequests_common__add_number))
                },
                onClick = onAddPhoneNumberClick,
                colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
            )
        }
    }
}

/**
 * Draws "title:" followed by the value. The value takes the remaining width, which keeps the
 * optional pencil at the right edge. Both texts are cut to two lines with an ellipsis.
 */
@Composable
private fun PersonInfoKeyValueRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    editable: Boolean = false,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "$title:",
            color = UnaThemeV2.colors.contentSecondary,
            style = UnaThemeV2.typography.bodyMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = AnnotatedString(value),
            modifier = Modifier.weight(1f),
            color = UnaThemeV2.colors.contentPrimary,
            style = UnaThemeV2.typography.bodyMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        if (editable) {
            UnaIcons.x16.Pencil.Icon(tint = UnaThemeV2.colors.accent)
        }
    }
}
