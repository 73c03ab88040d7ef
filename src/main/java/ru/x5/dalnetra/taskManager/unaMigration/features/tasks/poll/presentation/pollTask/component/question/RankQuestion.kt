/*
 * Shows a rank question inside the shared question layout, picking a star bar when the type is
 * RATING and a progress bar for any other type. Both bars get the grade count as their steps, the
 * current selected index and the min and max captions. A new value reaches onRankChange only when
 * the bar reports a non-null one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.question

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.rating.LegacyRatingBarStar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.rating.RatingBarProgress
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestion

/**
 * Photo and attachment callbacks go to QuestionLayout unchanged; isEnabled goes only to the rating
 * bar.
 */
@Composable
fun RankQuestion(
    question: UiQuestion.Rank, onRankChange: (newRank: Int) -> Unit,
    onPhotoClick: (url: String) -> Unit, onAttachmentClick: (item: UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (item: UiAttachmentItemData) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    QuestionLayout(
        question = question,
        modifier = modifier,
        onPhotoClick = onPhotoClick,
        onAttachmentClick = onAttachmentClick,
        onPrintAttachmentClick = onPrintAttachmentClick,
    ) {
        // One modifier for both branches, so either bar fills the width with the same m8
        // horizontal padding.
        val ratingModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
        if (question.type == QuestionType.RATING) {
            LegacyRatingBarStar(
                steps = question.grades.size,
                selectedIndex = question.selectedGradeIndex,
                minValueText = question.minValueText,
                maxValueText = question.maxValueText,
                onRatingChange = { it?.let(onRankChange) },
                modifier = ratingModifier,
                isEnabled = isEnabled,
            )
        } else {
            // getValueText reads grades by position, so the bar must pass values from 0 until
            // grades.size; with 5 grades, steps is 5 and 0..4 map to titles.
            RatingBarProgress(
                steps = question.grades.size,
                selectedIndex = question.selectedGradeIndex,
                minValueText = question.minValueText,
                maxValueText = question.maxValueText,
                onRatingChange = { it?.let(onRankChange) },
                modifier = ratingModifier,
                isEnabled = isEnabled,
                getValueText = { question.grades[it].title }
            )
        }
    }
}
