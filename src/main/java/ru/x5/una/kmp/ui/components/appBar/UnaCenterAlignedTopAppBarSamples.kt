/*
 * Shows five sample configurations of UnaCenterAlignedTopAppBar stacked in one column, ranging
 * from title plus back arrow, through long texts and several actions, to icons only and text only.
 * Each bar gets fixed sample strings and icon buttons with empty click handlers, so the samples
 * show layout and no behaviour.
 */
package ru.x5.una.kmp.ui.components.appBar

import ru.x5.una.ui.utils.preview.PreviewUiModes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft
import ru.x5.una.kmp.ui.icons.x24.DotS
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.icons.x24.Search
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Private and takes no parameters, so it is reached through the PreviewUiModes annotation rather
 * than called from other code.
 */
@PreviewUiModes
@Composable
private fun UnaCenterAlignedTopAppBarSamples() {
    // The column fills the width and paints the theme surface colour behind the bars, with a 16.dp
    // gap keeping each sample visually separate.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.surface),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Simplest case: a short title and a back arrow, with no subtitle and no actions.
        UnaCenterAlignedTopAppBar(
            title = AnnotatedString("Заголовок"),
            navigationIcon = {
                IconButton(
                    onClick = {}
                ) {
                    UnaIcons.x24.ArrowLeft.Icon()
                }
            }
        )
        // A long title over a short subtitle, to show how the bar lays out text that may not fit
        // its width.
        UnaCenterAlignedTopAppBar(
            title = AnnotatedString("Заголовок прям совсем длинный"),
            subtitle = AnnotatedString("Подзаголовок"),
            navigationIcon = {
                IconButton(onClick = {}) {
                    UnaIcons.x24.ArrowLeft.Icon()
                }
            }
        )
        // The most crowded case: both text lines are long and three action buttons compete with
        // the navigation icon for width.
        UnaCenterAlignedTopAppBar(
            title = AnnotatedString("Заголовок прям совсем длинный"),
            subtitle = AnnotatedString("Подзаголовок тоже очень длинный"),
            navigationIcon = {
                IconButton(onClick = {}) {
                    UnaIcons.x24.ArrowLeft.Icon()
                }
            },
            actions = {
                IconButton(onClick = {}) {
                    UnaIcons.x24.Plus.Icon()
                }
                IconButton(onClick = {}) {
                    UnaIcons.x24.Search.Icon()
                }
                IconButton(onClick = {}) {
                    UnaIcons.x24.DotS.Icon()
                }
            }
        )
        // No title or subtitle is passed, so the bar holds only the navigation icon and the
        // actions.
        UnaCenterAlignedTopAppBar(
            navigationIcon = {
                IconButton(onClick = {}) {
                    UnaIcons.x24.ArrowLeft.Icon()
                }
            },
            actions = {
                IconButton(onClick = {}) {
                    UnaIcons.x24.Plus.Icon()
                }
                IconButton(onClick = {}) {
                    UnaIcons.x24.Search.Icon()
                }
                IconButton(onClick = {}) {
                    UnaIcons.x24.DotS.Icon()
                }
            }
        )
        // Text only: title and subtitle with no navigation icon and no actions.
        UnaCenterAlignedTopAppBar(
            title = AnnotatedString("Заголовок"),
            subtitle = AnnotatedString("Подзаголовок")
        )
    }
}
