/*
 * Shows the two legacy rating bar kinds, star and progress, stacked in one Column on the theme
 * surface colour. Each bar fills the width and is padded by the m8 spacing. Every sample passes a
 * constant selectedIndex and a no-op onRatingChange, so nothing in this code changes a selection
 * after it is drawn. The samples differ only in step count, selected index and enabled state.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun LegacyRatingBarSamples() {
    Column(
        modifier = Modifier.background(HaloTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Enabled star bar with five steps and selectedIndex 4, which is steps minus one. The next
        // bar repeats these values with isEnabled false, so both states sit side by side.
        LegacyRatingBarStar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            steps = 5,
            selectedIndex = 4,
            minValueText = "Очень плохо, ужасно, тошнит от этого всего",
            maxValueText = "Очень хорошо, и вообще просто топ, лучше не бывает",
            onRatingChange = {}
        )
        LegacyRatingBarStar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            isEnabled = false,
            steps = 5,
            selectedIndex = 4,
            minValueText = "Очень плохо, ужасно, тошнит от этого всего",
            maxValueText = "Очень хорошо, и вообще просто топ, лучше не бывает",
            onRatingChange = {}
        )
        // getValueText returns its argument plus one as text, so an argument of 4 becomes "5" and
        // 9 becomes "10".
        RatingBarProgress(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            steps = 10,
            selectedIndex = 4,
            minValueText = "Очень плохо, ужасно, тошнит от этого всего",
            maxValueText = "Очень хорошо, и вообще просто топ, лучше не бывает",
            onRatingChange = {},
            getValueText = { (it + 1).toString() }
        )
        // Disabled ten-step bar whose selectedIndex of 9 is the largest value below steps.
        RatingBarProgress(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            steps = 10,
            selectedIndex = 9,
            isEnabled = false,
            minValueText = "Очень плохо, ужасно, тошнит от этого всего",
            maxValueText = "Очень хорошо, и вообще просто топ, лучше не бывает",
            onRatingChange = {},
            getValueText = { (it + 1).toString() }
        )
        // The last two bars use six steps and pass isEnabled true explicitly. This one sets
        // selectedIndex 5, which is steps minus one.
        RatingBarProgress(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            steps = 6,
            selectedIndex = 5,
            isEnabled = true,
            minValueText = "Очень плохо, ужасно, тошнит от этого всего",
            maxValueText = "Очень хорошо, и вообще просто топ, лучше не бывает",
            onRatingChange = {},
            getValueText = { (it + 1).toString() }
        )
        // Same six-step bar as the one above, but with selectedIndex 1, so the pair shows a high
        // and a low selection at equal step count.
        RatingBarProgress(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            steps = 6,
            selectedIndex = 1,
            isEnabled = true,
            minValueText = "Очень плохо, ужасно, тошнит от этого всего",
            maxValueText = "Очень хорошо, и вообще просто топ, лучше не бывает",
            onRatingChange = {},
            getValueText = { (it + 1).toString() }
        )
    }
}
