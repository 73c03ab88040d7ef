/*
 * Holds two composable lambdas. The first stacks five SupportRequestPersonInfo cards in a
 * full-width column on backgroundLevel0 with 32dp spacing. Each card gets its own surface
 * background and padding through parentModifier, so the column background shows in the gaps
 * between cards. The cards move from fully filled data to mostly null fields, and they also vary
 * the notify-button flags and callbacks. The second lambda draws a 16-size pencil icon tinted with
 * the accent colour and has no content description, so accessibility services skip it.
 */
package ru.x5.una.features.supportRequests.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.pencil
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Preview content: person info cards with different sets of filled fields.
internal val lambda_1048091918: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = UnaThemeV2.colors.backgroundLevel0),
        verticalArrangement = Arrangement.spacedBy(space = UnaThemeV2.dimens.dp32),
        horizontalAlignment = Alignment.Start
    ) {
        // Every field is filled except imageUrl. The login is lowercased at runtime. The
        // organization string repeats one segment ten times, which is 8 characters times 10,
        // giving 80 extra characters, so the card has to deal with very long text.
        SupportRequestPersonInfo(
            parentModifier = Modifier
                .fillMaxWidth()
                .background(color = UnaThemeV2.colors.surface)
                .padding(horizontal = UnaThemeV2.dimens.dp16, vertical = UnaThemeV2.dimens.dp12),
            info = UiSupportRequestPersonInfo(
                imageUrl = null,
                firstName = "Иван",
                lastName = "Петров",
                role = "Директор магазина",
                login = "Petrov.Ivan".lowercase(),
                organization = "Example Corp / БЕ Тех / " + "Ветвь / ".repeat(10) + "и так далее ",
                email = "Petrov.Ivan@mail.example",
                phone1 = "8 (999) 000-00-00",
                phone2 = "8 (999) 111-11-11"
            )
        )

        // Only the names and role are set, and the role holds a login-like value. Every contact
        // field and the organization are null, which shows how the card looks when its optional
        // sections have no data.
        SupportRequestPersonInfo(
            parentModifier = Modifier
                .fillMaxWidth()
                .background(color = UnaThemeV2.colors.surface)
                .padding(horizontal = UnaThemeV2.dimens.dp16, vertical = UnaThemeV2.dimens.dp12),
            info = UiSupportRequestPersonInfo(
                imageUrl = null,
                firstName = "Анна",
                lastName = "Смирнова",
                role = "smirn.anna",
                login = null,
                organization = null,
                email = null,
                phone1 = null,
                phone2 = null
            )
        )

        // The first name is null and only the last name and role are given. The notify button is
        // made visible, but no enabled flag or callbacks are passed, so those values come from the
        // component's defaults.
        SupportRequestPersonInfo(
            parentModifier = Modifier
                .fillMaxWidth()
                .background(color = UnaThemeV2.colors.surface)
                .padding(horizontal = UnaThemeV2.dimens.dp16, vertical = UnaThemeV2.dimens.dp12),
            info = UiSupportRequestPersonInfo(
                imageUrl = null,
                firstName = null,
                lastName = "СМ Тестовая 12",
                role = "В000",
                login = null,
                organization = null,
                email = null,
                phone1 = null,
                phone2 = null
            ),
            isNotifyButtonVisible = true
        )

        // This card has one phone number and an enabled notify button. The onNotify and onCall
        // handlers are empty lambdas, so tapping does nothing in the preview.
        SupportRequestPersonInfo(
            parentModifier = Modifier
                .fillMaxWidth()
                .background(color = UnaThemeV2.colors.surface)
                .padding(horizontal = UnaThemeV2.dimens.dp16, vertical = UnaThemeV2.dimens.dp12),
            info = UiSupportRequestPersonInfo(
                imageUrl = null,
                firstName = "Борис",
                lastName = "Борисов",
                role = "Продавец-Кассир",
                login = "Borisov.Boris".lowercase(),
                organization = null,
                email = "Borisov.Boris@mail.example",
                phone1 = "8 (999) 222-22-22",
                phone2 = null
            ),
            isNotifyButtonEnabled = true,
            onNotify = {},
            onCall = {}
        )

        // It is identical to the previous card except that phone2 is set, so the pair shows what
        // changes when a second phone number is present.
        SupportRequestPersonInfo(
            parentModifier = Modifier
                .fillMaxWidth()
                .background(color = UnaThemeV2.colors.surface)
                .padding(horizontal = UnaThemeV2.dimens.dp16, vertical = UnaThemeV2.dimens.dp12),
            info = UiSupportRequestPersonInfo(
                imageUrl = null,
                firstName = "Борис",
                lastName = "Борисов",
                role = "Продавец-Кассир",
                login = "Borisov.Boris".lowercase(),
                organization = null,
                email = "Borisov.Boris@mail.example",
                phone1 = "8 (999) 222-22-22",
                phone2 = "8 (999) 333-33-33"
            ),
            isNotifyButtonEnabled = true,
            onNotify = {},
            onCall = {}
        )

    }
}

// Trailing pencil icon for the select text field.
internal val lambda_995350148: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = UnaIcons.x16.pencil,
        contentDescription = null,
        tint = UnaThemeV2.colors.accent
    )

}
