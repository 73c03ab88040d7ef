/*
 * Holds composable lambdas as values of an object; each one is created once when the object is
 * initialized and read from there afterwards. Two of them are trailing slots that wrap a
 * primary-tinted icon in an IconButton whose click does nothing. A third lambda lays out a
 * full-width column that renders ProcessListCell twice with the acceptance type. One cell has
 * plain text and the other has text built by buildQueriedAnnotatedString, and each gets a
 * different trailing slot.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxArrows
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType
import ru.x5.dalnetra.platform.core.ui.utils.compose.text.buildQueriedAnnotatedString

object ComposableSingletonsProcessListCell {
    /**
     * This refers to chevronIcon, which is declared below it. That works because the reference is
     * read only when the lambda runs during composition, and by then the object has initialized
     * every property in declaration order.
     */
    val `lambda-1`: @Composable (RowScope.() -> Unit) = @Composable {
        IconButton(
            onClick = {},
            content = chevronIcon,
        )
    }

    val chevronIcon: @Composable (() -> Unit) = @Composable {
        // The null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            icon = HaloIcons.X24.chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }

    val `lambda-2`: @Composable (RowScope.() -> Unit) = @Composable {
        IconButton(
            onClick = {},
            content = boxArrowsIcon,
        )
    }

    val boxArrowsIcon: @Composable (() -> Unit) = @Composable {
        Icon(
            icon = HaloIcons.X24.boxArrows,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }

    /**
     * Stacks both cell variants with m8 between them. The background is applied before the
     * padding, so the background colour also fills the m8 inset around the cells.
     */
    val `lambda-3`: @Composable (() -> Unit) = @Composable {
        Column(
            modifier = Modifier
                .then(
                    other = Modifier
                        .fillMaxWidth()
                        .background(color = HaloTheme.colors.background)
                        .padding(
                            horizontal = HaloTheme.spacings.m8,
                            vertical = HaloTheme.spacings.m8,
                        ),
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m8,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            ProcessListCell(
                modifier = Modifier.fillMaxWidth(),
                text = AnnotatedString("\u041f\u043e\u0441\u0442\u0443\u043f\u043b\u0435\u043d\u0438\u044f"),
                type = UnaMigrationUiProcessType.ACCEPTANCE,
                trailing = `lambda-1`,
            )
            // Uses the same string and type as the cell above, but the string goes through
            // buildQueriedAnnotatedString with a keyword and color3. The trailing slot shows the
            // box-arrows icon instead of the chevron.
            ProcessListCell(
                modifier = Modifier.fillMaxWidth(),
                text = buildQueriedAnnotatedString(
                    keyWord = "\u0421\u0442\u0443\u043f",
                    color = HaloTheme.colors.ext.color3,
                    string = "\u041f\u043e\u0441\u0442\u0443\u043f\u043b\u0435\u043d\u0438\u044f",
                ),
                type = UnaMigrationUiProcessType.ACCEPTANCE,
                trailing = `lambda-2`,
            )
        }
    }
}
