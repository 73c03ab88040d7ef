/*
 * Shows a rank question inside the shared question layout, using a star rating bar or a progress
 * rating bar depending on the question type. The selected index comes from the question, and a new
 * choice goes back through onRankChange as a grade index, so the caller must update the question
 * state for it to show.
 */
package ru.x5.mrm.poll.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.rating.RatingBarProgress
import ru.x5.mrm.composeUiComponents.rating.RatingBarStar
import ru.x5.mrm.poll.domain.model.QuestionType
import ru.x5.mrm.poll.ui.model.UiQuestion

@Composable
fun RankQuestion(
    question: UiQuestion.Rank,
    onRankChange: (Int) -> Unit,
    onPhotoClick: (String) -> Unit,
    onAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Only the rating bar receives isEnabled; the photo and attachment callbacks go to
    // QuestionLayout.
    QuestionLayout(question, modifier, onPhotoClick, onAttachmentClick, onPrintAttachmentClick) {
        // Only RATING uses stars; every other type uses the progress bar.
        when (question.type) {
            QuestionType.RATING -> {
                // Steps equal the number of grades, so each reported index points into
                // question.grades.
                RatingBarStar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side),
                    steps = question.grades.size,
                    selectedIndex = question.selectedGradeIndex,
                    minValueText = question.minValueText,
                    maxValueText = question.maxValueText,
                    onRatingChange = remember(onRankChange) { { index: Int -> onRankChange(index) } },
                    isEnabled = isEnabled
                )
            }

            else -> {
                // getValueText is remembered per question, so a new question object rebuilds the
                // label lookup; an index outside grades would throw.
                RatingBarProgress(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side),
                    steps = question.grades.size,
                    selectedIndex = question.selectedGradeIndex,
                    minValueText = question.minValueText,
                    maxValueText = question.maxValueText,
                    onRatingChange = remember(onRankChange) { { index: Int -> onRankChange(index) } },
                    isEnabled = isEnabled,
                    getValueText = remember(question) { { question.grades[it].value } }
                )
            }
        }
    }
}
