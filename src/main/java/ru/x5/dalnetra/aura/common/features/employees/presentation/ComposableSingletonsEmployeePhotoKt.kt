/*
 * Defines one composable lambda that lays out EmployeePhoto in two rows, each covering the four
 * sizes from SMALL to EXTRA_LARGE. The first row passes an image path and the second passes
 * imageUrl = null, so every size appears with and without an image. Within each row the options
 * grow step by step. SMALL sets neither result nor a badge, and MEDIUM adds result = true. LARGE
 * and EXTRA_LARGE also set badgeColor, to the error and ext.color3 theme colours.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsEmployeePhotoKt {

    internal val lambda_1053117913: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(vertical = HaloTheme.spacings.m8, horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            // Bottom alignment keeps every photo in the row on one lower edge, whatever its
            // height.
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Bottom,
            ) {
                EmployeePhoto(employeeEmail = "user.three@mail.example", employeeFirstName = "Олег", employeeLastName = "Соколов", imageUrl = "./photo.jpeg", size = EmployeePhotoSize.SMALL)
                EmployeePhoto(employeeEmail = "user.four@mail.example", employeeFirstName = "Сергей", employeeLastName = "Смирнов", imageUrl = "./photo.jpeg", size = EmployeePhotoSize.MEDIUM, result = true)
                // Empty first and last names show how the photo renders when no name is given.
                EmployeePhoto(employeeEmail = "user.five@mail.example", employeeFirstName = "", employeeLastName = "", imageUrl = "./photo.jpeg", size = EmployeePhotoSize.LARGE, result = true, badgeColor = HaloTheme.colors.error)
                EmployeePhoto(employeeEmail = "employee@mail.example", employeeFirstName = "", employeeLastName = "", imageUrl = "./photo.jpeg", size = EmployeePhotoSize.EXTRA_LARGE, result = true, badgeColor = HaloTheme.colors.ext.color3)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Same emails, names and sizes as the row above, but imageUrl = null, so each size
                // is shown without an image.
                EmployeePhoto(employeeEmail = "user.three@mail.example", employeeFirstName = "Олег", employeeLastName = "Соколов", imageUrl = null, size = EmployeePhotoSize.SMALL)
                EmployeePhoto(employeeEmail = "user.four@mail.example", employeeFirstName = "Сергей", employeeLastName = "Смирнов", imageUrl = null, size = EmployeePhotoSize.MEDIUM, result = true)
                EmployeePhoto(employeeEmail = "user.six@mail.example", employeeFirstName = "", employeeLastName = "", imageUrl = null, size = EmployeePhotoSize.LARGE, result = true, badgeColor = HaloTheme.colors.error)
                EmployeePhoto(employeeEmail = "employee@mail.example", employeeFirstName = "", employeeLastName = "", imageUrl = null, size = EmployeePhotoSize.EXTRA_LARGE, result = true, badgeColor = HaloTheme.colors.ext.color3)
            }
        }
    }
}
