package ru.x5.mrm.mainCashBox.common.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.PersonPhotoV2
import ru.x5.mrm.core.ktx.getOrDummy

/**
 * Vertical padding in dp, applied both above and below the profile.
 */
private const val PROFILE_OFFSET = 60

@Composable
internal fun Profile(
    employeePhoto: String?,
    employeeName: String?,
    employeeUsername: String?,
    employeeFirstName: String?,
    employeeLastName: String?,
    employeePosition: String?,
    highlightNameString: String = ""
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = PROFILE_OFFSET.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PersonPhotoV2(
            photo = employeePhoto,
            userName = employeeUsername,
            firstName = employeeFirstName,
            lastName = employeeLastName,
            size = AppTheme.dimens.size.personPhotoL,
            elevation = AppTheme.elevations.tiny
        )
        // Highlights every case-insensitive occurrence of the search string in the name
        val highlightName = buildAnnotatedString {
            val style = SpanStyle(color = AppTheme.colors.attention)
            val name = employeeName.getOrDummy()
            // An empty pattern would match at every position, so highlighting is skipped entirely.
            if (highlightNameString.isNotEmpty()) {
                // Escaped so characters like '.' or '(' in the search match literally.
                val regex = Regex(Regex.escape(highlightNameString), RegexOption.IGNORE_CASE)
                // findAll yields non-overlapping matches: "an" in "Anna Ivanova" starts at 0 and
                // 7, styling [0, 2) and [7, 9).
                val startList = regex.findAll(name).map { it.range.first }.toList()
                startList.forEach { index ->
                    addStyle(
                        style = style,
                        start = index,
                        end = index + highlightNameString.length
                    )
                }
            }
            // Styles were recorded by index before the text; they apply once name is appended, so
            // ranges must fall within it.
            append(name)
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
        Text(
            text = highlightName,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
        Text(
            text = employeePosition.getOrDummy(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}
