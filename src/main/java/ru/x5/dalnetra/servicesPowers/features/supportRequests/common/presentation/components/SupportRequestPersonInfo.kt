/*
 * Shows an employee's name, position, optional photo and contact details for support requests
 * inside an EmployeeCard, and can offer adding or editing an additional phone number. The public
 * composable fills the card's slots and builds its bottom column. Each labelled line in that
 * column goes through the private key-value row, which shows either a plain value or content
 * supplied by the caller. The additional-number area becomes interactive only when the editable
 * flag is true and the matching callback is non-null. A preview composable renders a filled-in
 * sample.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

import evnetra.features.supportrequests.common.presentation.generated.resources.Res
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__add_number
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__additional_number
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__asterisk
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__email
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__login
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__phone_number

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeCard
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyClickableTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFI

/**
 * Компонент отображения данных сотрудника в рамках запросов в поддержку
 *
 * @param data Ui-модель, в которой содержатся данные сотрудника
 * @param modifier [Modifier]
 * @param withoutPhoto Скроет аватар
 * @param isAdditionalPhoneNumberFieldEditable Если true, то поле [data.additionalPhoneNumber] можно
 * заполнить или изменить. В противном случае, поле предназначено только для просмотра
 * @param onAddClick Обработчик нажатия на кнопку добавления номера. Если null, то нет возможности его
 * добавить
 * @param onEditClick Обработчик нажатия на поле дополнительного номера. Если null, то нет возможности
 * его изменить
 * @param trailingContent Контент, который будет размещен в конце блока с данными сотрудника
 */
@Composable
fun SupportRequestPersonInfo(
    data: UiSupportRequestPersonInfo,
    modifier: Modifier = Modifier,
    withoutPhoto: Boolean = false,
    isAdditionalPhoneNumberFieldEditable: Boolean = false,
    onAddClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null
) {
    // The caller's modifier goes on this outer Column, while the card inside always fills the
    // available width.
    Column(modifier = modifier) {
        // When generateFullFI returns null, the name falls back to a dash. A null position passes
        // null, so the card gets no position text.
        EmployeeCard(
            modifier = Modifier.fillMaxWidth(),
            name = AnnotatedString(text = generateFullFI(data.firstName, data.lastName) ?: "—"),
            position = data.position?.let { AnnotatedString(text = it) },
            leadingContent = if (!withoutPhoto) {
                {
                    // A null username is replaced with the literal "U", so EmployeePhoto always
                    // receives a non-null username. The name and photo URL are passed through
                    // unchanged.
                    EmployeePhoto(
                        username = data.username ?: "U",
                        firstName = data.firstName,
                        lastName = data.lastName,
                        photoUrl = data.photoUrl,
                        photoSize = EmployeePhotoSize.SMALL
                    )
                }
            } else {
                // With withoutPhoto set, the card gets a null leading slot instead of a photo.
                null
            },
            trailingContent = trailingContent,
            bottomContent = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The additional info line appears only when it is non-null. It is capped at
                    // two lines and ends with an ellipsis when longer.
                    data.personAdditionalInfo?.let {
                        Text(
                            text = it,
                            color = HaloTheme.colors.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = HaloTheme.typography.textLineSmall
                        )
                    }

                    // This is true if any of the four fields is neither null nor empty. The
                    // additional number counts here even though it is drawn separately below. For
                    // example, when only additionalPhoneNumber = "123" is set, the guard passes
                    // but none of the three rows below render.
                    val isDataContainsAnyContact =
                        !data.username.isNullOrEmpty()
                                || !data.email.isNullOrEmpty()
                                || !data.phoneNumber.isNullOrEmpty()
                                || !data.additionalPhoneNumber.isNullOrEmpty()

                    // Inside the guard, each row checks only for null. So email = "" still shows
                    // an Email row with empty text whenever another field makes the guard true.
                    if (isDataContainsAnyContact) {
                        data.username?.let { login ->
                            PersonInfoKeyValueRow(
                                title = stringResource(Res.string.features_supportRequests_common__login),
                                value = login
                            )
                        }

                        data.email?.let { email ->
                            PersonInfoKeyValueRow(
                                title = stringResource(Res.string.features_supportRequests_common__email),
                                value = email
                            )
                        }

                        data.phoneNumber?.let { phone ->
                            PersonInfoKeyValueRow(
                                title = stringResource(Res.string.features_supportRequests_common__phone_number),
                                value = phone
                            )
                        }
                    }

                    // The Box wraps the whole additional-number area. This lets the early return
                    // below end this block without affecting the rows above.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Any non-null value takes this branch, including an empty string.
                        if (data.additionalPhoneNumber != null) {
                            PersonInfoKeyValueRow(
                                title = stringResource(Res.string.features_supportRequests_common__additional_number),
                                content = {
                                    if (isAdditionalPhoneNumberFieldEditable && onEditClick != null) {
                                        // The clickable field with an edit icon needs both the
                                        // editable flag and onEditClick. If the flag is true but
                                        // onEditClick is null, the number falls through to
                                        // read-only text.
                                        LegacyClickableTextField(
                                            text = data.additionalPhoneNumber,
                                            onClick = onEditClick,
                                            modifier = Modifier.fillMaxWidth(),
                                            trailingIcon = {
                                                Icon(
                                                    imageVector = Icons.Default.Edit,
                                                    contentDescription = null
                                                )
                                            }
                                        )
                                    } else {
                                        // In read-only mode the number uses the same colour and
                                        // style as ordinary values, but it is not limited to two
                                        // lines.
                                        Text(
                                            text = data.additionalPhoneNumber,
                                            color = HaloTheme.colors.onSurface,
                                            modifier = Modifier.fillMaxWidth(),
                                            style = HaloTheme.typography.textLineMedium
                                        )
                                    }
                                }
                            )
                        } else {
                            // A missing number shows nothing at all unless the field is editable
                            // and an add handler exists. Returning from the Box leaves it empty.
                            if (!isAdditionalPhoneNumberFieldEditable || onAddClick == null) {
                                return@Box
                            }

                            // The button calls onAddClick directly. The caller is responsible for
                            // whatever then supplies the number.
                            HaloPrimarySmallButton(
                                onClick = onAddClick,
                                leadingContent = {
                                    Icon(
                                        imageVector = Icons.Default.Add,
                                        contentDescription = null
                                    )
                                },
                                content = {
                                    Text(
                                        text = buildAnnotatedString {
                                            // Номер телефона не указан: помечаем добавление как обязательное
                                            if (data.phoneNumber == null) {
                                                // This check is for null only, so phoneNumber = ""
                                                // does not get the coloured asterisk. The asterisk
                                                // is drawn in color3Highest, and the label after it
                                                // keeps the default style.
                                                withStyle(
                                                    style = SpanStyle(
                                                        color = HaloTheme.colors.ext.color3Highest
                                                    )
                                                ) {
                                                    append(stringResource(Res.string.features_supportRequests_common__asterisk))
                                                }
                                                // The space is appended only together with the
                                                // asterisk, so the unmarked label has no leading
                                                // space.
                                                append(" ")
                                            }

                                            // The "add number" label is appended in every case,
                                            // after the optional marker.
                                            append(stringResource(Res.string.features_supportRequests_common__add_number))
                                        }
                                    )
                                },
                            )
                        }
                    }
                }
            },
            nameMaxLines = 2,
            positionMaxLines = 2
        )
    }
}

/**
 * Renders a "title: value" line across the full width. When content is given it takes priority and
 * value is ignored. When neither is given, or value is null, a dash is shown.
 */
@Composable
private fun PersonInfoKeyValueRow(
    title: String,
    value: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null,
) {
    // Spacing between title and value comes from the theme's m2 spacing. Both parts are vertically
    // centred, so a one-line title lines up with a taller field.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colon is added here, so titles from resources are passed without one. The title has
        // no weight, so it takes its natural width, up to two lines.
        Text(
            text = "$title:",
            color = HaloTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HaloTheme.typography.textLineMedium
        )

        if (content != null) {
            // weight(1f) gives the custom content all the width the title leaves over.
            Box(modifier = Modifier.weight(1f)) {
                content.invoke()
            }
        } else {
            // The plain value takes the leftover width too and is cut to two lines with an
            // ellipsis.
            Text(
                text = value ?: "—",
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.weight(1f),
                style = HaloTheme.typography.textLineMedium
            )
        }
    }
}

/**
 * Renders a sample inside the design-system preview column. Its position text is long on purpose,
 * to exercise the two-line limits on the card.
 */
@Composable
private fun SupportRequestPersonInfoPreview() {
    HaloThemeFlowColumnPreview {
        // Here the field is editable and the additional number is null, but onAddClick is not set.
        // By the check above, no add button appears, so only the login, email and phone rows show
        // under the card.
        SupportRequestPersonInfo(
            data = UiSupportRequestPersonInfo(
                photoUrl = null,
                firstName = "Иван",
                lastName = "Петров",
                username = "ipetrov",
                email = "i.petrov@mail.example",
                phoneNumber = "89000000000",
                position = "HR-текстильщик с опытом работы в коммунальном хозяйстве более 25 лет",
                personAdditionalInfo = "Ест по 5 раз в день",
                additionalPhoneNumber = null,
            ),
            isAdditionalPhoneNumberFieldEditable = true
        )
    }
}
