/*
 * Builds one preview of EmployeePhoto at six EmployeePhotoSize values, set out in two rows. The
 * first row passes a relative image path and the second passes null in its place. The badges are
 * split between the rows: the first three sizes have one in the first row and the last three in
 * the second, so each size is shown once with a badge and once without. Both rows use
 * Alignment.Bottom, so avatars of different sizes line up on their bottom edge.
 */
package ru.x5.una.features.employees.common.ui.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal object ComposableSingletonsEmployeePhoto {
    val photosPreviewContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(UnaThemeV2.colors.surface).padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
            horizontalAlignment = Alignment.Start
        ) {
            // Photos loaded from a url
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
                verticalAlignment = Alignment.Bottom
            ) {
                // showBadge is true but no badgeColor is given, so this one uses the default badge
                // color.
                EmployeePhoto("oleg.sokolov@company.example", "Олег", "Соколов", "./photo.jpeg", size = EmployeePhotoSize.TINY, showBadge = true)
                EmployeePhoto("po@company.example", "Павел", "Орлов", "./photo.jpeg", size = EmployeePhotoSize.EXTRA_SMALL, showBadge = true, badgeColor = UnaThemeV2.colors.negative)
                EmployeePhoto("d.l@company.example", "Дмитрий", "Лебедев", "./photo.jpeg", size = EmployeePhotoSize.SMALL, showBadge = true, badgeColor = UnaThemeV2.colors.attention)
                EmployeePhoto("nikolay.zaitsev@company.example", "Николай", "Зайцев", "./photo.jpeg", size = EmployeePhotoSize.MEDIUM)
                // The first and last names are empty strings, and only the email and the image
                // path are filled in.
                EmployeePhoto("anton.morozov@company.example", "", "", "./photo.jpeg", size = EmployeePhotoSize.LARGE)
                EmployeePhoto("employee@company.example", "", "", "./photo.jpeg", size = EmployeePhotoSize.EXTRA_LARGE)
            }
            // Photos without a url
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
                verticalAlignment = Alignment.Bottom
            ) {
                // The image path is null and showBadge is left at its default, which is the
                // reverse of the TINY entry in the row above.
                EmployeePhoto("oleg.sokolov@company.example", "Олег", "Соколов", null, size = EmployeePhotoSize.TINY)
                EmployeePhoto("po@company.example", "Павел", "Орлов", null, size = EmployeePhotoSize.EXTRA_SMALL)
                EmployeePhoto("d.l@company.example", "Дмитрий", "Лебедев", null, size = EmployeePhotoSize.SMALL)
                EmployeePhoto("nikolay.zaitsev@company.example", "Николай", "Зайцев", null, size = EmployeePhotoSize.MEDIUM, showBadge = true)
                // Empty names and a null path leave the email as the only non-empty identifying
                // argument.
                EmployeePhoto("egor.volkov@company.example", "", "", null, size = EmployeePhotoSize.LARGE, showBadge = true, badgeColor = UnaThemeV2.colors.negative)
                EmployeePhoto("employee@company.example", "", "", null, size = EmployeePhotoSize.EXTRA_LARGE, showBadge = true, badgeColor = UnaThemeV2.colors.attention)
            }
        }
    }
}
