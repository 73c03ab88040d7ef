/*
 * Holds one shared composable that stacks two CommentButton instances in a column on the
 * background5 theme color, showing the button once with author details and once without. It takes
 * no parameters and keeps no state, and it reads everything it draws from AppTheme values and
 * string resources.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

// Sample content: one button with author data and one without.
internal val `lambda--1600408206`: @Composable () -> Unit = @Composable {
    Column(
        modifier = Modifier.background(AppTheme.colors.background5)
    ) {
        // The author fields are filled, and vertical padding adds the side offset both above and
        // below. The empty click handler is wrapped in remember, so the same lambda instance is
        // kept across recompositions.
        CommentButton(
            buttonText = stringResource(id = R.string.to_comment_task),
            img = null,
            onClick = remember { {} },
            email = "Ivanova.Maria@mail.example",
            name = "Мария",
            surname = "Иванова",
            modifier = Modifier.padding(
                vertical = AppTheme.dimens.offset.side
            ),
        )

        // All three author fields are null and only bottom padding is added, so the gap between
        // the two buttons comes from the first button's bottom padding alone.
        CommentButton(
            buttonText = stringResource(id = R.string.to_comment_product),
            img = null,
            onClick = remember { {} },
            email = null,
            name = null,
            surname = null,
            modifier = Modifier.padding(
                bottom = AppTheme.dimens.offset.side,
            ),
        )
    }
}
