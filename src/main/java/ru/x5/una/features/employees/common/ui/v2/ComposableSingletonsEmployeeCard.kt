/*
 * Holds composable lambdas as fields of one object and assembles them into a preview of employee
 * cards. The three slot lambdas defined first are plugged into cardsPreviewContent, which stacks
 * five EmployeeCard calls in a column. The five calls cover a card with only texts, a card with a
 * leading photo, a card with every slot and its own modifier, a card with null texts, and a card
 * with placeholders on. Because each lambda is a val on an object, one instance is shared by every
 * card that uses it.
 */
package ru.x5.una.features.employees.common.ui.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Chevron1Right
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal object ComposableSingletonsEmployeeCard {
    /**
     * The fourth argument is null, so this photo gets no image path, unlike
     * leadContentPhotoWithUrl.
     */
    val leadContentPhoto: @Composable () -> Unit = {
        EmployeePhoto("ivan.ivanov@company.example", "Иван", "Иванов", null)
    }

    /**
     * This passes a relative image path and showBadge = true but no badgeColor, so the badge color
     * comes from EmployeePhoto's default.
     */
    val leadContentPhotoWithUrl: @Composable () -> Unit = {
        EmployeePhoto(
            "alexandr.alexandrov@company.example",
            "Александр",
            "Александров",
            "./test_photo.jpeg",
            showBadge = true
        )
    }

    /**
     * Modifier.offset moves the drawn chevron right by dp12 without changing the space it takes in
     * the layout.
     */
    val trailContentChevron: @Composable () -> Unit = {
        Icon(
            UnaIcons.x24.Chevron1Right,
            Modifier.offset(x = UnaThemeV2.dimens.dp12),
            contentDescription = null
        )
    }

    /**
     * The secondary content color and the small line style set this overline apart from the main
     * texts.
     */
    val overlineContentText: @Composable () -> Unit = {
        Text(
            "Дополнительная информация",
            color = UnaThemeV2.colors.contentSecondary,
            style = UnaThemeV2.typography.textLineSmall
        )
    }

    /**
     * spacedBy(dp32) puts a fixed dp32 gap between the five cards.
     */
    val cardsPreviewContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().background(UnaThemeV2.colors.backgroundLevel0).padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp32),
            horizontalAlignment = Alignment.Start
        ) {
            EmployeeCard(
                AnnotatedString("Петров Петр Петрович"),
                AnnotatedString("Продавец-кассир")
            )
            EmployeeCard(
                AnnotatedString("Иванов Иван Иванович"),
                AnnotatedString("Продавец"),
                leadingContent = leadContentPhoto
            )
            // The modifier and the three slot lambdas are passed by position, so their order must
            // follow EmployeeCard's parameter order after the two texts.
            EmployeeCard(
                AnnotatedString("Александров Александр Александрович"),
                AnnotatedString("Департамент операционной поддержки розницы"),
                Modifier.fillMaxWidth().clip(UnaThemeV2.shapes.medium).background(UnaThemeV2.colors.surface).padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp8),
                leadContentPhotoWithUrl,
                trailContentChevron,
                overlineContentText
            )
            // Both texts are null here, which covers a card with no name and no position.
            EmployeeCard(null, null)
            // The sample texts still go in when showPlaceholders is true.
            EmployeeCard(
                AnnotatedString("employee name"),
                AnnotatedString("position"),
                showPlaceholders = true
            )
        }
    }
}
