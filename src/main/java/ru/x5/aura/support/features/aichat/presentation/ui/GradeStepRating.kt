/*
 * Renders the first step of the rating screen: a header, a centered description, a grade card, and
 * a row with skip and continue buttons. It keeps no state of its own. The current grade comes in
 * as gradeValue, and changes made on the card go out through onGradeChange, so the caller must
 * store the value and pass it back for the screen to update. The continue button is enabled only
 * while gradeValue is non-null; the skip button is always clickable. Every child gets a test tag
 * built from one shared component name.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.grade_next
import talvonia.aichat.presentation.generated.resources.grade_skip_comment
import talvonia.aichat.presentation.generated.resources.grade_step1_comment
import talvonia.aichat.presentation.generated.resources.grade_step1_header

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Первый шаг экрана оценки: заголовок, описание, карточка оценки и кнопки.
 *
 * [gradeValue] null - значит оценка ещё не выставлена.
 *
 * [onCancelClick] нажатие на кнопку "пропустить".
 * [onNextClick] кнопка "продолжить" активна, когда оценка != null.
 * [onGradeChange] передача выставленной оценки вверх
 */
@Composable
fun GradeStepRating(
    gradeValue: Int? = null,
    onCancelClick: () -> Unit,
    onNextClick: () -> Unit,
    onGradeChange: (Int?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Shared first argument for every testTag call below, so all tags of this composable carry the
    // same component name.
    val parentComponent = "GradeStepRating"
    // Children stack from the top and are centered horizontally inside a full-width column padded
    // by the theme's m8 spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.grade_step1_header),
            modifier = Modifier.testTag(parentComponent, "Text", comment1 = "Header"),
            style = HaloTheme.typography.titleExtraLarge
        )

        Text(
            text = stringResource(Res.string.grade_step1_comment),
            modifier = Modifier
                .padding(
                    top = HaloTheme.spacings.m6,
                    bottom = HaloTheme.spacings.m8,
                )
                .testTag(parentComponent, "Text", comment1 = "Comment"),
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyMedium
        )

        // The card receives the grade and the change callback unchanged. Its fixed 100.dp bottom
        // padding, unlike the theme spacings used elsewhere, sets the gap between the card and the
        // buttons.
        GradeCard(
            grade = gradeValue,
            onGradeChange = onGradeChange,
            modifier = Modifier
                .padding(
                    top = HaloTheme.spacings.m8,
                    bottom = 100.dp,
                )
                .testTag(parentComponent, "GradeCard")
        )

        // SpaceBetween together with weight(1f) on both buttons splits the row width equally, and
        // the m1 end and start paddings form the gap between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            HaloSecondaryLargeButton(
                onClick = onCancelClick,
                modifier = Modifier
                    .padding(
                        end = HaloTheme.spacings.m1
                    )
                    .weight(1f)
                    .testTag(parentComponent, "HaloPrimaryLargeButton", comment1 = "Skip"),
                colors = secondaryButtonColors()
            ) {
                Text(text = stringResource(Res.string.grade_skip_comment))
            }

            // With gradeValue null the button is disabled. Once onGradeChange delivers a value
            // such as 4 and the caller passes 4 back, it becomes enabled.
            HaloPrimaryLargeButton(
                onClick = onNextClick,
                modifier = Modifier
                    .padding(
                        start = HaloTheme.spacings.m1
                    )
                    .weight(1f)
                    .testTag(parentComponent, "HaloPrimaryLargeButton", comment1 = "Continue"),
                enabled = gradeValue != null,
                colors = primaryButtonColors()
            ) {
                Text(text = stringResource(Res.string.grade_next))
            }
        }

    }
}

/**
 * The preview keeps the default gradeValue of null, so continue appears disabled. Because the
 * callbacks do nothing, tapping the card in the preview never changes that.
 */
@Preview
@Composable
private fun PreviewGradeStepOne() {
    HaloTheme {
        GradeStepRating(
            onCancelClick = {},
            onNextClick = {},
            onGradeChange = {}
        )
    }
}
