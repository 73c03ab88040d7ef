/*
 * Provides prebuilt composable lambdas for top app bar samples, from single icons up to a full
 * column of app bars. Icon lambdas become IconButton content, those buttons fill the
 * navigationIcon slot, the button rows fill the actions slot, and columnSample combines them in
 * five UnaTopAppBar variants. Because these are vals on an object, each lambda is created once and
 * the same instance is handed out on every use.
 */
package ru.x5.una.ui.components.appBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

internal object ComposableSingletons_UnaTopAppBarKt {
    /**
     * These four lambdas render nothing; the two with a RowScope receiver fit row-scoped slots
     * such as actions.
     */
    val emptyContent: @Composable () -> Unit = {}
    val emptyRowContent: @Composable RowScope.() -> Unit = {}
    val emptyTitleContent: @Composable () -> Unit = {}
    val emptyTitleRowContent: @Composable RowScope.() -> Unit = {}

    /**
     * All four arrowBack vals draw the same 24-size back arrow; each navigation button below gets
     * its own instance.
     */
    val arrowBackIcon: @Composable () -> Unit = {
        UnaTheme.icons.x24.arrowBack.Icon()
    }

    val arrowBackIconAlt: @Composable () -> Unit = {
        UnaTheme.icons.x24.arrowBack.Icon()
    }
    val arrowBackIconLong: @Composable () -> Unit = {
        UnaTheme.icons.x24.arrowBack.Icon()
    }
    val arrowBackIconPlain: @Composable () -> Unit = {
        UnaTheme.icons.x24.arrowBack.Icon()
    }

    /**
     * The plain add, search and more lambdas feed actionsRowSample, while their Alt twins, which
     * draw the same icons, feed actionsRowAlt.
     */
    val addIcon: @Composable () -> Unit = {
        UnaTheme.icons.x24.add.Icon()
    }
    val addIconAlt: @Composable () -> Unit = {
        UnaTheme.icons.x24.add.Icon()
    }
    val searchIcon: @Composable () -> Unit = {
        UnaTheme.icons.x24.search.Icon()
    }
    val searchIconAlt: @Composable () -> Unit = {
        UnaTheme.icons.x24.search.Icon()
    }
    val moreIcon: @Composable () -> Unit = {
        UnaTheme.icons.x24.moreVertical.Icon()
    }
    val moreIconAlt: @Composable () -> Unit = {
        UnaTheme.icons.x24.moreVertical.Icon()
    }
    /**
     * onClick does nothing, so each of these buttons only displays its icon and reacts to no
     * press.
     */
    val navigationButtonSample: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = arrowBackIcon)
    }
    val navigationButtonAlt: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = arrowBackIconAlt)
    }
    val navigationButtonLong: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = arrowBackIconLong)
    }

    val navigationButtonPlain: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = arrowBackIconPlain)
    }
    /**
     * Runs in RowScope, so the app bar's row lays the three buttons out in add, search, more
     * order.
     */
    val actionsRowSample: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = addIcon)
        IconButton(
            onClick = {},
            content = searchIcon)
        IconButton(
            onClick = {},
            content = moreIcon)
    }
    val actionsRowAlt: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = addIconAlt)
        IconButton(
            onClick = {},
            content = searchIconAlt)
        IconButton(
            onClick = {},
            content = moreIconAlt)
    }
    /**
     * Fills the full width on the backgroundLevel0 color, puts 16dp between consecutive bars and
     * aligns them to the start edge.
     */
    val columnSample: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(UnaTheme.colors.backgroundLevel0),
            verticalArrangement = Arrangement.spacedBy(space = 16.dp),
            horizontalAlignment = Alignment.Start) {
            // Sample app bar
            UnaTopAppBar(
                title = AnnotatedString(text = "Заголовок"),
                navigationIcon = navigationButtonSample)
            // App bar with long title & subtitle
            UnaTopAppBar(
                title = AnnotatedString(text = "Заголовок прям совсем длинный"),
                subtitle = AnnotatedString(text = "Подзаголовок"),
                navigationIcon = navigationButtonAlt)
            // App bar with long title & long subtitle
            UnaTopAppBar(
                title = AnnotatedString(text = "Заголовок прям совсем длинный"),
                subtitle = AnnotatedString(text = "Подзаголовок тоже очень длинный"),
                navigationIcon = navigationButtonLong,
                actions = actionsRowSample)

            // Omits title, so UnaTopAppBar's default for it applies, and this bar shows only the
            // back button and the alternate action row.
            UnaTopAppBar(
                navigationIcon = navigationButtonPlain,
                actions = actionsRowAlt)
            // Title only: no navigation or actions, so UnaTopAppBar's defaults apply.
            UnaTopAppBar(title = AnnotatedString(text = "Заголовок"))
        }
    }
}
