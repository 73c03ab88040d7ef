/*
 * Renders fixed sample employee cards built from EmployeeCard and EmployeePhoto. Each property has
 * a custom getter, so every read builds a new lambda instead of returning one stored instance. The
 * two photo lambdas and the chevron lambda are passed into EmployeeCard through its customPhoto
 * and trailingSlot parameters. employeeCardsPreview stacks five cards in one padded column: one
 * with no photo, one with a custom photo, one with a photo plus a trailing icon, one with null
 * texts and one with the divider flag.
 */
package ru.x5.una.features.employees.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * Photo with photoDeepLink null and the badge left at EmployeePhoto's default; it is used as the
 * second card's customPhoto.
 */
internal val ivanPhoto: @Composable () -> Unit
    get() = { EmployeePhoto(name = "Иван", surname = "Иванов", email = "Ivan.Ivanov@company.example", photoDeepLink = null) }


/**
 * Differs from ivanPhoto in two ways: its deep link is a relative file path, and greenBadge is
 * switched on.
 */
internal val alexandrPhoto: @Composable () -> Unit
    get() = {
        EmployeePhoto(
            name = "Александр",
            surname = "Александров",
            email = "Alexandr.Alexandrov@company.example",
            photoDeepLink = "./test_photo.jpeg",
            greenBadge = true
        )
    }

/**
 * The Box is icon-wide and photoSizeMedium tall, and its content is centred, so the chevron sits
 * level with the middle of a medium photo. The end padding is half the side offset.
 */
internal val chevronIcon: @Composable () -> Unit
    get() = {
        Box(
            modifier = Modifier
                .padding(end = UnaTheme.dimens.offset.side / 2)
                .size(UnaTheme.dimens.size.icon, UnaTheme.dimens.size.photoSizeMedium),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = UnaTheme.icons.x24.chevronRight, tint = UnaTheme.colors.contentTertiary, contentDescription = null)
        }
    }

internal val employeeCardsPreview: @Composable () -> Unit
    get() = {
       Column(
           modifier = Modifier
               .fillMaxWidth()
               .background(color = UnaTheme.colors.backgroundLevel0)
               .padding(
                   horizontal = UnaTheme.dimens.offset.side,
                   vertical = UnaTheme.dimens.offset.dp16
               ),
           verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16)
       ) {
           // no photo
           EmployeeCard(
               name = AnnotatedString("Петров Петр Петрович"),
               position = AnnotatedString("Продавец-кассир")
           )

           // Shows the customPhoto slot without a trailing slot.
           EmployeeCard(
               name = AnnotatedString("Иванов Иван Иванович"),
               position = AnnotatedString("Продавец"),
               customPhoto = ivanPhoto
           )

           // with custom photo and chevron icon
           EmployeeCard(
               name = AnnotatedString("Александров Александр Александрович"),
               position = AnnotatedString("Департамент операционной поддежрки розницы"),
               customPhoto = alexandrPhoto,
               trailingSlot = chevronIcon
           )
           // Both name and position are null, to show the card with no text at all.
           EmployeeCard(name = null, position = null)
           // This is the only card that sets divider to true; the other four use EmployeeCard's
           // default for divider.
           EmployeeCard(
               name = AnnotatedString("employee name"),
               position = AnnotatedString("position"),
               divider = true
           )
       }
    }
