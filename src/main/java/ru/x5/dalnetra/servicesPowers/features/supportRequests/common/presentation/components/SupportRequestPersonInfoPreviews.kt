/*
 * Holds sample content for previewing SupportRequestPersonInfo: one composable lambda in
 * FlowColumnScope renders five cards that share the same full-width surface background and m8/m6
 * padding, so differences come only from the data and flags. The samples move from a person with
 * every text field filled and a long repeated description, to one with every optional contact
 * field null, to a store object with no first name and isObjectWithStore set, to two
 * main-specialist cards with no-op copy and information callbacks that differ only by
 * internalPhone. Two icon lambdas from the Halo design system provide ready icon content.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.pencil
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plusCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// region preview
private val supportRequestPersonInfoPreview: @Composable FlowColumnScope.() -> Unit = {
    SupportRequestPersonInfo(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        personInfo = UiSupportRequestPersonInfo(
            photoUrl = null,
            firstName = "Иван",
            lastName = "Петров",
            jobTitle = "Директор магазина",
            login = "Petrov.Ivan".lowercase(),
            description = "Acme Corp / БЕ Тех / " + "Ветвь / ".repeat(10) + "и так далее ",
            email = "Petrov.Ivan@mail.example",
            mobile = "8 (999) 000-00-00",
            internalPhone = "8 (999) 111-11-11"
        ),
    )

    SupportRequestPersonInfo(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        personInfo = UiSupportRequestPersonInfo(
            photoUrl = null,
            firstName = "Анна",
            lastName = "Кузнецова",
            jobTitle = "kuzn.anna",
            login = null,
            description = null,
            email = null,
            mobile = null,
            internalPhone = null,
        ),
    )

    SupportRequestPersonInfo(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        personInfo = UiSupportRequestPersonInfo(
            photoUrl = null,
            firstName = null,
            lastName = "СМ Садовая 10",
            jobTitle = "В000",
            login = null,
            description = null,
            email = null,
            mobile = null,
            internalPhone = null,
        ),
        isObjectWithStore = true,
    )

    SupportRequestPersonInfo(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        personInfo = UiSupportRequestPersonInfo(
            photoUrl = null,
            firstName = "Сергей",
            lastName = "Сидоров",
            jobTitle = "Продавец-Кассир",
            login = "Sidorov.Sergey".lowercase(),
            description = null,
            email = "Sidorov.Sergey@mail.example",
            mobile = "8 (999) 222-22-22",
            internalPhone = null,
        ),
        isMainSpecialist = true,
        copyLoginClicked = {},
        informationIconClicked = {},
    )

    SupportRequestPersonInfo(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        personInfo =
            UiSupportRequestPersonInfo(
                photoUrl = null,
                firstName = "Сергей",
                lastName = "Сидоров",
                jobTitle = "Продавец-Кассир",
                login = "Sidorov.Sergey".lowercase(),
                description = null,
                email = "Sidorov.Sergey@mail.example",
                mobile = "8 (999) 222-22-22",
                internalPhone = "8 (999) 333-33-33",
            ),
        isMainSpecialist = true,
        copyLoginClicked = {},
        informationIconClicked = {},
    )
}
// endregion

// region preview_addition
private val pencilIconLambda: @Composable (RowScope.() -> Unit) = {
    Icon(
        icon = HaloIcons.X16.pencil,
        tint = HaloTheme.colors.primary,
    )
}

/**
 * Unlike pencilIconLambda, this lambda has no RowScope receiver, so its type matches a plain
 * composable () -> Unit parameter rather than row-scoped content. It passes no tint, so the colour
 * is whatever Icon uses by default, while the pencil icon is tinted explicitly with
 * HaloTheme.colors.primary.
 */
private val plusIconLambda: @Composable (() -> Unit) = {
    Icon(
        icon = HaloIcons.X16.plusCircled,
    )
}
// endregion
