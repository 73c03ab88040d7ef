/*
 * Renders the people linked to a support request as a vertical stack of titled blocks, in a fixed
 * order: contact, creator, client, then subscribers. Each single person is drawn only when it is
 * non-null, and the subscriber block only when the list has entries. Every block pairs the private
 * PersonInfoHeaderText title with the shared SupportRequestPersonInfo view of one person.
 * Spacings, colours and typography all come from HaloTheme, and a preview feeds the section sample
 * data.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_client
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_contacts
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_creator
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_subscribers

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.SupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo

/**
 * Компонент отображения данных по лицам, имеющим отношение к заявке
 *
 * @param creator Создатель заявки
 * @param subscribers Список подписчиков заявки
 */
@Composable
internal fun PersonInfoSectionComponent(
    contact: UiSupportRequestPersonInfo?,
    creator: UiSupportRequestPersonInfo?,
    client: UiSupportRequestPersonInfo?,
    subscribers: List<UiSupportRequestPersonInfo>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to this outer Column only. The top arrangement and start
    // alignment keep the blocks packed in source order, with no space shared out between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Unlike the other blocks, the contact block has no leading spacer and no spacer before
        // its divider. When present, it therefore sits flush at the top and its divider touches
        // the person view.
        if (contact != null) {
            PersonInfoHeaderText(
                text = stringResource(Res.string.feature_support_requests_detailed__label_contacts),
            )
            SupportRequestPersonInfo(
                data = contact,
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = HaloTheme.colors.outline,
            )
        }

        // The m12 spacer comes before the header even when the contact block was skipped. With no
        // contact, the section therefore begins with a gap rather than flush.
        if (creator != null) {
            Spacer(Modifier.height(HaloTheme.spacings.m12))

            PersonInfoHeaderText(
                text = stringResource(Res.string.feature_support_requests_detailed__label_creator),
            )

            SupportRequestPersonInfo(
                data = creator,
            )
            // The m8 gap before the divider is part of the creator and client blocks but not the
            // contact block.
            Spacer(Modifier.height(HaloTheme.spacings.m8))

            HorizontalDivider(
                thickness = 1.dp,
                color = HaloTheme.colors.outline,
            )
        }

        // The client block repeats the creator block's structure exactly, changing only the header
        // label and the data.
        if (client != null) {
            Spacer(Modifier.height(HaloTheme.spacings.m12))

            PersonInfoHeaderText(
                text = stringResource(Res.string.feature_support_requests_detailed__label_client),
            )

            SupportRequestPersonInfo(
                data = client,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m8))

            HorizontalDivider(
                thickness = 1.dp,
                color = HaloTheme.colors.outline,
            )
        }

        // The subscribers header is drawn once for the whole list and is skipped for an empty
        // list. The loop below then draws nothing, so an empty list leaves no trace. Unlike the
        // other blocks, subscribers get no closing divider.
        if (subscribers.isNotEmpty()) {
            Spacer(Modifier.height(HaloTheme.spacings.m12))

            PersonInfoHeaderText(
                text = stringResource(Res.string.feature_support_requests_detailed__label_subscribers),
            )
        }

        subscribers.forEachIndexed { index, item ->

            if (index != 0) {
                // Gaps go only between subscribers, never before the first one, because the header
                // already ends with its own spacer. For example, three subscribers produce two m8
                // spacers.
                Spacer(Modifier.height(HaloTheme.spacings.m8))
            }

            SupportRequestPersonInfo(
                data = item,
            )
        }
    }
}

/**
 * Текст заголовка в блоке отдельного лица, участвующего в заявке
 *
 * @param text Текст
 */
@Composable
private fun PersonInfoHeaderText(text: String, modifier: Modifier = Modifier) {
    // Only the Text receives the modifier; the spacer after it is always unmodified.
    Text(
        modifier = modifier,
        text = text,
        color = HaloTheme.colors.onSurfaceVariant,
        overflow = TextOverflow.Ellipsis,
        style = HaloTheme.typography.titleSmall,
    )

    // The header carries its own m6 gap to the person below it, so callers place
    // SupportRequestPersonInfo directly after it.
    Spacer(Modifier.height(HaloTheme.spacings.m6))
}

/**
 * Превью компонента
 */
@Composable
@Preview
private fun Preview() {
    // The client is null here so the preview shows that block being skipped. The two subscribers
    // show the m8 gap inserted between list items.
    PersonInfoSectionComponent(
        contact = UiSupportRequestPersonInfo(
            firstName = "Ирина",
            lastName = "Петрова",
            username = "petrova.irina",
            email = "petrova.irina@mail.example",
            phoneNumber = "8 (999) 000-00-00",
            photoUrl = null,
            position = null,
            personAdditionalInfo = null,
            additionalPhoneNumber = null,
        ),
        creator = UiSupportRequestPersonInfo(
            firstName = "Ирина",
            lastName = "Петрова",
            username = "petrova.irina",
            email = null,
            phoneNumber = null,
            photoUrl = null,
            position = null,
            personAdditionalInfo = null,
            additionalPhoneNumber = null,
        ),
        client = null,
        subscribers = listOf(
            UiSupportRequestPersonInfo(
                firstName = "Ирина",
                lastName = "Петрова",
                username = "petrova.irina",
                personAdditionalInfo = "Example Group / БЕ Тех / Ветвь / " +
                        "Ветвь / Ветвь / Ветвь / и так далее ",
                email = null,
                phoneNumber = null,
                photoUrl = null,
                position = null,
                additionalPhoneNumber = null,
            ),
            UiSupportRequestPersonInfo(
                firstName = "Ирина",
                lastName = "Петрова",
                username = "petrova.irina",
                personAdditionalInfo = "Example Group / БЕ Тех / Ветвь / " +
                        "Ветвь / Ветвь / Ветвь / и так далее ",
                email = null,
                phoneNumber = null,
                photoUrl = null,
                position = null,
                additionalPhoneNumber = null,
            ),
        ),
    )
}
