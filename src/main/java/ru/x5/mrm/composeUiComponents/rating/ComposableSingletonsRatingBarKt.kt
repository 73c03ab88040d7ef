/*
 * Builds a fixed composable sample that stacks six rating bars in a column on the theme surface
 * color, aligned to the top and start. Two star bars and four progress bars get literal counts,
 * values and texts, and vary mainly in startingText. Every bar gets an empty change callback, so
 * nothing here holds or updates rating state.
 */
package ru.x5.mrm.composeUiComponents.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

object ComposableSingletonsRatingBarKt {

    /**
     * Held as a value of composable function type, so any composable context can invoke it, and
     * each call rebuilds the whole column from the same literals.
     */
    val lambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A five-star bar with four selected and startingText left at its default, for
            // comparison with the next bar.
            RatingBarStar(
                totalCount = 5,
                value = 4,
                textOfValue = "Очень плохо, ужасно, тошнит от этого всего",
                textTotalValue = "Очень хорошо, и вообще просто топ, лучше не бывает",
                onValueChanged = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
            )

            // Takes the same inputs as the bar above except startingText = false, so the pair
            // isolates that flag.
            RatingBarStar(
                totalCount = 5,
                value = 4,
                textOfValue = "Очень плохо, ужасно, тошнит от этого всего",
                textTotalValue = "Очень хорошо, и вообще просто топ, лучше не бывает",
                startingText = false,
                onValueChanged = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
            )

            // progressColorIndicator turns its integer argument into the text of the next number:
            // 0 gives "1" and 9 gives "10". onValueChanged drops every value, and value is a
            // literal, so this block always passes 4 of 10.
            RatingBarProgress(
                totalCount = 10,
                value = 4,
                textOfValue = "Очень плохо, ужасно, тошнит от этого всего",
                textTotalValue = "Очень хорошо, и вообще просто топ, лучше не бывает",
                onValueChanged = {},
                progressColorIndicator = { "${it + 1}" },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
            )

            // Ten steps again, now with value 9, one below totalCount, and startingText = false.
            RatingBarProgress(
                totalCount = 10,
                value = 9,
                textOfValue = "Очень плохо, ужасно, тошнит от этого всего",
                textTotalValue = "Очень хорошо, и вообще просто топ, лучше не бывает",
                startingText = false,
                onValueChanged = {},
                progressColorIndicator = { "${it + 1}" },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
            )

            // Six steps with an explicit startingText = true, using value 5 here and 1 in the next
            // bar.
            RatingBarProgress(
                totalCount = 6,
                value = 5,
                textOfValue = "Очень плохо, ужасно, тошнит от этого всего",
                textTotalValue = "Очень хорошо, и вообще просто топ, лучше не бывает",
                startingText = true,
                onValueChanged = {},
                progressColorIndicator = { "${it + 1}" },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
            )

            // In each modifier chain padding follows fillMaxWidth, so the side offset is taken
            // from inside the full width rather than added to it.
            RatingBarProgress(
                totalCount = 6,
                value = 1,
                textOfValue = "Очень плохо, ужасно, тошнит от этого всего",
                textTotalValue = "Очень хорошо, и вообще просто топ, лучше не бывает",
                startingText = true,
                onValueChanged = {},
                progressColorIndicator = { "${it + 1}" },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
            )
        }
    }
}
