/*
 * Renders the person blocks of a detailed support request in one column: contact, creator, client
 * and subscribers, in that fixed order. A single person is drawn only when non-null, and
 * subscribers only when the list is non-empty, so an absent role leaves no header, gap or divider
 * behind. Every block uses the private header helper, which emits a title followed by a fixed gap,
 * and passes the person itself to SupportRequestPersonInfo.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.features.supportRequests.common.ui.SupportRequestPersonInfo
import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.detailed.presentation.R
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The modifier applies to the outer column only; all inner spacing comes from theme dimensions,
 * not from the caller.
 */
@Composable
fun PersonInfoSectionComponent(
    contact: UiSupportRequestPersonInfo?,
    creator: UiSupportRequestPersonInfo?,
    client: UiSupportRequestPersonInfo?,
    subscribers: List<UiSupportRequestPersonInfo>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The contact block has no leading spacer and no gap before its divider, so when present
        // it sits flush at the top of the column.
        if (contact != null) {
            PersonInfoHeaderText(stringResource(R.string.feature_support_requests_detailed__label_contacts))
            SupportRequestPersonInfo(contact)
            HorizontalDivider(
                thickness = 1.dp,
                color = UnaThemeV2.colors.divider
            )
        }
        // Creator and client blocks open with a 24 gap to separate them from the block before, and
        // close with a 16 gap plus divider; if contact is null, the creator block still starts
        // with this 24 gap at the top.
        if (creator != null) {
            Spacer(Modifier.height(UnaThemeV2.dimens.dp24))
            PersonInfoHeaderText(stringResource(R.string.feature_support_requests_detailed__label_creator))
            SupportRequestPersonInfo(creator)
            Spacer(Modifier.height(UnaThemeV2.dimens.dp16))
            HorizontalDivider(
                thickness = 1.dp,
                color = UnaThemeV2.colors.divider
            )
        }
        if (client != null) {
            Spacer(Modifier.height(UnaThemeV2.dimens.dp24))
            PersonInfoHeaderText(stringResource(R.string.feature_support_requests_detailed__label_client))
            SupportRequestPersonInfo(client)
            Spacer(Modifier.height(UnaThemeV2.dimens.dp16))
            HorizontalDivider(
                thickness = 1.dp,
                color = UnaThemeV2.colors.divider
            )
        }
        // The header is guarded apart from the loop so an empty list renders nothing at all.
        if (subscribers.isNotEmpty()) {
            Spacer(Modifier.height(UnaThemeV2.dimens.dp24))
            PersonInfoHeaderText(stringResource(R.string.feature_support_requests_detailed__label_subscribers))
        }
        subscribers.forEachIndexed { index, info ->
            if (index != 0) {
                Spacer(Modifier.height(UnaThemeV2.dimens.dp16))
            }
            SupportRequestPersonInfo(info)
        }
    }
}

/**
 * Text returns Unit, so the also block just runs after it and emits a 12 gap beneath the title
 * into the caller's column; the modifier reaches only the Text, not that gap.
 */
@Composable
private fun PersonInfoHeaderText(
    text: String,
    modifier: Modifier = Modifier
) = Text(
    text = text,
    modifier = modifier,
    color = UnaThemeV2.colors.contentSecondary,
    overflow = TextOverflow.Ellipsis,
    style = UnaThemeV2.typography.titleSmall,
)
    .also { Spacer(Modifier.height(UnaThemeV2.dimens.dp12)) }

@Preview
@Composable
private fun Preview() {
    // A null client and two subscribers exercise both the skipped section and the gap between
    // entries.
    PersonInfoSectionComponent(
        contact = UiSupportRequestPersonInfo(
            null,
            "Анна",
            "Петрова",
            "anna.petrova",
            null,
            null,
            "anna.petrova@mail.example",
            "8 (999) 000-00-00",
            null,
        ),
        creator = UiSupportRequestPersonInfo(
            null,
            "Анна",
            "Петрова",
            "anna.petrova",
            null,
            null,
            null,
            null,
            null,
        ),
        client = null,
        subscribers = listOf(
            UiSupportRequestPersonInfo(
                null,
                "Анна",
                "Петрова",
                "anna.petrova",
                null,
                "Example Group / БЕ Тех / Ветвь / Ветвь / Ветвь / Ветвь / и так далее ",
                null,
                null,
                null,
            ),
            UiSupportRequestPersonInfo(
                null,
                "Анна",
                "Петрова",
                "anna.petrova",
                null,
                "Example Group / БЕ Тех / Ветвь / Ветвь / Ветвь / Ветвь / и так далее ",
                null,
                null,
                null,
            ),
        ),
    )
}
