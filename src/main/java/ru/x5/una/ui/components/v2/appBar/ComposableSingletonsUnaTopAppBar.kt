/*
 * Builds one column that stacks eight UnaTopAppBar configurations, from a bare title up to a bar
 * with subtitle, counter, actions and bottom content, so their layouts can be compared side by
 * side. topAppBarsPreviewContent is the only caller of the button and action helpers. Each helper
 * draws IconButtons whose onClick does nothing, so the bars render but react to no taps. Helpers
 * that take a RowScope or BoxScope are called from inside a bar's actions or bottomContent lambda,
 * which passes the receiver in as this. Colours, spacing and text styles all come from UnaThemeV2.
 */
package ru.x5.una.ui.components.v2.appBar

import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.ArrowLeft
import ru.x5.una.ui.icons.x24.Kebab
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.icons.x24.Search
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Composable
private fun emptyContent() {
}

@Composable
private fun emptyRowContent(scope: RowScope) {
}

@Composable
private fun emptyBoxContent(scope: BoxScope) {
}

@Composable
private fun emptyBoxContentSecond(scope: BoxScope) {
}

@Composable
private fun emptyContentSecond() {
}

@Composable
private fun emptyRowContentSecond(scope: RowScope) {
}

// Column with every top app bar variant, one below another
@Composable
private fun topAppBarsPreviewContent() {
    // spacedBy puts a dp16 gap between neighbouring children, and that includes the trailing
    // Spacer at the end.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaThemeV2.colors.backgroundLevel0),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
    ) {
        // Title only: no navigation icon, counter or actions are passed, so the bar's defaults
        // apply to every other parameter.
        UnaTopAppBar(
            title = AnnotatedString("Заголовок"),
        )
        UnaTopAppBar(
            title = AnnotatedString("Заголовок"),
            navigationIcon = { arrowLeftButton() },
        )
        // Adds a counter next to the title; the string "99" is passed as is, with no formatting
        // done here.
        UnaTopAppBar(
            title = AnnotatedString("Заголовок"),
            counter = AnnotatedString("99"),
            navigationIcon = { arrowLeftButtonSecond() },
        )
        // Pairs a long title with a subtitle beside a navigation icon, exercising the two-line
        // text area.
        UnaTopAppBar(
            title = AnnotatedString("Заголовок прям совсем длинный"),
            subtitle = AnnotatedString("Подзаголовок"),
            navigationIcon = { arrowLeftButtonThird() },
        )
        // No title at all, only the navigation icon and three actions, so the bar is shown with
        // its text slots empty.
        UnaTopAppBar(
            navigationIcon = { arrowLeftButtonFourth() },
            actions = { rowActionsFirst(this) },
        )
        // The most crowded single-line case: long title, long subtitle, counter and three actions.
        // The Plus action here uses the accent tint from rowActionsSecond.
        UnaTopAppBar(
            title = AnnotatedString("Заголовок прям совсем длинный"),
            subtitle = AnnotatedString("Подзаголовок тоже очень длинный"),
            counter = AnnotatedString("99"),
            navigationIcon = { arrowLeftButtonFifth() },
            actions = { rowActionsSecond(this) },
        )
        // Sets isTitleMultiline to true for a title far longer than one line, with a single action
        // beside it.
        UnaTopAppBar(
            title = AnnotatedString("Заголовок прям совсем длинный длинный длинный длинный длинный длинный"),
            navigationIcon = { arrowLeftButtonSixth() },
            actions = { rowKebabButton(this) },
            isTitleMultiline = true,
        )
        // The only variant with bottomContent; boxRowContent receives the BoxScope receiver and
        // draws a full-width row under the bar.
        UnaTopAppBar(
            title = AnnotatedString("Заголовок"),
            navigationIcon = { arrowLeftButtonSeventh() },
            actions = { rowSearchButton(this) },
            bottomContent = { boxRowContent(this) },
        )
        // An empty trailing Spacer; together with spacedBy it leaves one more dp16 gap after the
        // last bar.
        Spacer(Modifier)
    }
}

/**
 * Back-arrow button with an empty onClick. arrowLeftButtonSecond through arrowLeftButtonSeventh
 * have the same body, one for each bar that takes a navigation icon.
 */
@Composable
private fun arrowLeftButton() {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.ArrowLeft,
            )
        },
    )
}

@Composable
private fun arrowLeftButtonSecond() {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.ArrowLeft,
            )
        },
    )
}

@Composable
private fun arrowLeftButtonThird() {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.ArrowLeft,
            )
        },
    )
}

@Composable
private fun arrowLeftButtonFourth() {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.ArrowLeft,
            )
        },
    )
}

/**
 * Emits three action buttons in the order Plus, Search, Kebab, and they appear in that order in
 * the bar's actions row.
 */
@Composable
private fun rowActionsFirst(
    scope: RowScope,
) {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.Plus,
            )
        },
    )
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.Search,
            )
        },
    )
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.Kebab,
            )
        },
    )
}

@Composable
private fun arrowLeftButtonFifth() {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.ArrowLeft,
            )
        },
    )
}

/**
 * Same three actions as rowActionsFirst, except that Plus is tinted with UnaThemeV2.colors.accent
 * while Search and Kebab keep the Icon default tint.
 */
@Composable
private fun rowActionsSecond(
    scope: RowScope,
) {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.Plus,
                tint = UnaThemeV2.colors.accent,
            )
        },
    )
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.Search,
            )
        },
    )
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.Kebab,
            )
        },
    )
}

@Composable
private fun arrowLeftButtonSixth() {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.ArrowLeft,
            )
        },
    )
}

/**
 * A single Kebab action, used by the bar with the multiline title.
 */
@Composable
private fun rowKebabButton(scope: RowScope) {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.Kebab,
            )
        },
    )
}

@Composable
private fun arrowLeftButtonSeventh() {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.ArrowLeft,
            )
        },
    )
}

/**
 * A single Search action, used by the bar that also has bottom content.
 */
@Composable
private fun rowSearchButton(scope: RowScope) {
    IconButton(
        onClick = { },
        content = {
            Icon(
                imageVector = UnaIcons.x24.Search,
            )
        },
    )
}

/**
 * Full-width row padded by dp16 vertically and by the theme's side inset horizontally, holding one
 * label in labelLarge with the contentPrimary colour. Start and Top keep the text in the top-left
 * corner of the padded area.
 */
@Composable
private fun boxRowContent(scope: BoxScope) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = UnaThemeV2.dimens.dp16,
                horizontal = UnaThemeV2.dimens.side,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "Дополнительный контент",
            style = UnaThemeV2.typography.labelLarge,
            color = UnaThemeV2.colors.contentPrimary,
        )
    }
}
