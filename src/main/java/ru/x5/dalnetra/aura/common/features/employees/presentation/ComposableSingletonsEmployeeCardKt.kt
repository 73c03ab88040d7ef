/*
 * Holds four stored composable lambdas that render EmployeeCard and EmployeePhoto with fixed
 * sample values. lambda_92011833 stacks five cards, and two of those cards take their photoContent
 * and trailingContent from the other lambdas of this object, so those slots reuse shared
 * instances. lambda_1683118232 and lambda_717033143 are declared after lambda_92011833, but they
 * are read only when its body runs. By then the object has finished initialising, so they are not
 * null.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation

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
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsEmployeeCardKt {

    /**
     * Passes the image path as the fourth positional argument and sets result = true. The third
     * card below reuses it as its photoContent.
     */
    internal val lambda_192549527: @Composable () -> Unit = {
        EmployeePhoto(
            employeeEmail = "user.two@mail.example",
            employeeFirstName = "Александр",
            employeeLastName = "Александров",
            "./test_photo.jpeg",
            result = true,
        )
    }

    /**
     * Fills the width on the theme background with m8 padding on both axes. The arrangement and
     * alignment are passed by position, spacing the cards m8 apart and aligning them to the start.
     */
    internal val lambda_92011833: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.background)
                .padding(
                    vertical = HaloTheme.spacings.m8,
                    horizontal = HaloTheme.spacings.m8,
                ),
            Arrangement.spacedBy(HaloTheme.spacings.m8),
            Alignment.Start,
        ) {
            // Sets only name and position, so the photo and trailing slots keep their defaults.
            EmployeeCard(employeeName = AnnotatedString("Петров Петр Петрович"), employeePosition = AnnotatedString("Продавец-кассир"))
            EmployeeCard(
                employeeName = AnnotatedString("Иванов Иван Иванович"),
                employeePosition = AnnotatedString("Продавец"),
                photoContent = lambda_1683118232,
            )
            // Combines a long position text with a photo and a trailing chevron, giving the
            // fullest layout of the card.
            EmployeeCard(
                employeeName = AnnotatedString("Александров Александр Александрович"),
                employeePosition =
                AnnotatedString(
                    "Департамент операционной поддержки розницы",
                ),
                photoContent = lambda_192549527,
                trailingContent = lambda_717033143,
            )
            // Both texts are null, showing the card with no data.
            EmployeeCard(employeeName = null, employeePosition = null)
            // shimmerEnabled = true with placeholder text shows the card in its shimmer state.
            EmployeeCard(employeeName = AnnotatedString("employee name"), employeePosition = AnnotatedString("position"), shimmerEnabled = true)
        }
    }

    /**
     * imageUrl = null, so this photo has no image address and is drawn from the name and email
     * alone.
     */
    internal val lambda_1683118232: @Composable () -> Unit = {
        EmployeePhoto(
            employeeEmail = "user.one@mail.example",
            employeeFirstName = "Иван",
            employeeLastName = "Иванов",
            imageUrl = null,
        )
    }

    /**
     * size takes width then height, so the box is employeeIconSize wide and photoSizeMedium tall,
     * and the centred chevron lines up with a medium photo.
     */
    internal val lambda_717033143: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(end = HaloTheme.spacings.m4)
                .size(employeeIconSize, photoSizeMedium),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = HaloIcons.X24.chevron1Right, tint = HaloTheme.colors.onSurfaceVariant, modifier = Modifier)
        }
    }
}
