/*
 * Renders two rows of EmployeePhoto samples inside a padded, evenly spaced column on the surface
 * colour. Each row steps through the EmployeePhotoSize values from SMALL to EXTRA_LARGE. The first
 * row gives every photo a relative file path as photoDeepLink. The second row repeats the same
 * sizes and badge settings with photoDeepLink null, so each column sets a linked photo beside its
 * unlinked counterpart. Badges build up with size: SMALL has none, MEDIUM adds the green badge,
 * and LARGE and EXTRA_LARGE add a redBadge colour as well.
 */
package ru.x5.una.features.employees.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.una.ui.theme.UnaTheme

internal val employeePhotosPreview: @Composable () -> Unit
    get() = {
        Column(
            modifier = Modifier
                .background(color = UnaTheme.colors.surface)
                .padding(
                    horizontal = UnaTheme.dimens.offset.side,
                    vertical = UnaTheme.dimens.offset.dp16
                ),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16)
        ) {
            // Bottom alignment puts photos of different sizes on one lower edge, so the size steps
            // can be read against a common line.
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    UnaTheme.dimens.offset.dp16
                ),
                verticalAlignment = Alignment.Bottom
            ) {
                // SMALL case with no badge arguments, so it uses EmployeePhoto's defaults.
                EmployeePhoto(
                    name = "Роман",
                    surname = "Полевой",
                    email = "R.P@company.example",
                    photoDeepLink = "./photo.jpeg",
                    size = EmployeePhotoSize.SMALL
                )
                EmployeePhoto(
                    name = "Олег",
                    surname = "Тихонов",
                    email = "Oleg.Tikhonov@company.example",
                    photoDeepLink = "./photo.jpeg",
                    greenBadge = true,
                    size = EmployeePhotoSize.MEDIUM
                )
                // Name and surname are empty strings, which leaves the email as the only
                // identifying text. redBadge takes a theme colour value, here negative, rather
                // than a flag.
                EmployeePhoto(
                    name = "",
                    surname = "",
                    email = "Gleb.Rudnev@company.example",
                    photoDeepLink = "./photo.jpeg",
                    greenBadge = true,
                    redBadge = UnaTheme.colors.negative,
                    size = EmployeePhotoSize.LARGE
                )
                // Same pattern at the largest size with the attention colour, so the two red-badge
                // columns differ in colour as well as in size.
                EmployeePhoto(
                    name = "",
                    surname = "",
                    email = "employee@company.example",
                    photoDeepLink = "./photo.jpeg",
                    greenBadge = true,
                    redBadge = UnaTheme.colors.attention,
                    size = EmployeePhotoSize.EXTRA_LARGE
                )
            }
            // Mirrors the first row call for call, except that photoDeepLink is null throughout.
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    UnaTheme.dimens.offset.dp16
                ),
                verticalAlignment = Alignment.Bottom
            ) {
                EmployeePhoto(
                    name = "Роман",
                    surname = "Полевой",
                    email = "R.P@company.example",
                    photoDeepLink = null,
                    size = EmployeePhotoSize.SMALL
                )
                EmployeePhoto(
                    name = "Олег",
                    surname = "Тихонов",
                    email = "Oleg.Tikhonov@company.example",
                    photoDeepLink = null,
                    greenBadge = true,
                    size = EmployeePhotoSize.MEDIUM
                )
                // No link and empty names together, so this photo is given only the email and the
                // badges.
                EmployeePhoto(
                    name = "",
                    surname = "",
                    email = "Ilya.Zorin@company.example",
                    photoDeepLink = null,
                    greenBadge = true,
                    redBadge = UnaTheme.colors.negative,
                    size = EmployeePhotoSize.LARGE
                )
                EmployeePhoto(
                    name = "",
                    surname = "",
                    email = "employee@company.example",
                    photoDeepLink = null,
                    greenBadge = true,
                    redBadge = UnaTheme.colors.attention,
                    size = EmployeePhotoSize.EXTRA_LARGE

                )
            }
        }
    }
