/*
 * Holds fixed composable lambdas that build sample top app bars: icon lambdas draw one 24-size
 * UnaTheme icon, button lambdas wrap such an icon in an IconButton whose click does nothing, and
 * row lambdas line up three buttons for the actions slot. The column lambda at the end stacks five
 * UnaCenterAlignedTopAppBar calls, spaced 16 dp apart on the surface color, and feeds them these
 * lambdas. Each lambda is a val created once with the object, so the same instance is passed on
 * every recomposition. Some lambdas name others declared further down, which works because their
 * bodies run only when composed, after the object is fully initialized.
 */
package ru.x5.una.ui.components.appBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

internal object ComposableSingletonsUnaCenterAlignedTopAppBarKt {
    internal val `lambda$_2137264157`: @Composable () -> Unit = {}

    internal val `lambda$290351594`: @Composable () -> Unit = {}

    /**
     * Navigation slot for the long-title bar with subtitle: a back-arrow button with a no-op
     * click.
     */
    internal val `lambda$226019192`: @Composable () -> Unit = {
        IconButton(onClick = {}, content = `lambda$_1330417894`)
    }

    internal val `lambda$913169217`: @Composable RowScope.() -> Unit = {}

    /**
     * Navigation slot for the bar that also has actions; same back-arrow button, built from its
     * own icon lambda.
     */
    internal val `lambda$_134440519`: @Composable () -> Unit = {
        IconButton(onClick = {}, content = `lambda$_1690877605`)
    }

    internal val `lambda$1890859080`: @Composable RowScope.() -> Unit = {}

    /**
     * Navigation slot for the short-title bar.
     */
    internal val `lambda$865999041`: @Composable () -> Unit = {
        IconButton(onClick = {}, content = `lambda$792871139`)
    }

    /**
     * Actions row for the bar without a title: add, search and more-vertical buttons in that
     * order.
     */
    internal val `lambda$_360446671`: @Composable RowScope.() -> Unit = {
        IconButton(onClick = {}, content = `lambda$_942746673`)
        IconButton(onClick = {}, content = `lambda$_471522746`)
        IconButton(onClick = {}, content = `lambda$_1890846777`)
    }

    /**
     * Each icon lambda below is used by exactly one button, so several draw the same icon as
     * another.
     */
    internal val `lambda$_471522746`: @Composable () -> Unit = {
        UnaTheme.icons.x24.search.Icon()
    }

    internal val `lambda$_582286962`: @Composable () -> Unit = {
        UnaTheme.icons.x24.add.Icon()
    }

    internal val `lambda$_1530387066`: @Composable () -> Unit = {
        UnaTheme.icons.x24.moreVertical.Icon()
    }

    internal val `lambda$_2051337316`: @Composable () -> Unit = {
        UnaTheme.icons.x24.arrowBack.Icon()
    }

    internal val `lambda$_942746673`: @Composable () -> Unit = {
        UnaTheme.icons.x24.add.Icon()
    }

    internal val `lambda$_1890846777`: @Composable () -> Unit = {
        UnaTheme.icons.x24.moreVertical.Icon()
    }

    /**
     * Back-arrow navigation button for the bar without a title.
     */
    internal val `lambda$_494900230`: @Composable () -> Unit = {
        IconButton(onClick = {}, content = `lambda$_2051337316`)
    }

    internal val `lambda$_111063035`: @Composable () -> Unit = {
        UnaTheme.icons.x24.search.Icon()
    }

    internal val `lambda$792871139`: @Composable () -> Unit = {
        UnaTheme.icons.x24.arrowBack.Icon()
    }

    internal val `lambda$_1330417894`: @Composable () -> Unit = {
        UnaTheme.icons.x24.arrowBack.Icon()
    }

    /**
     * Actions row with the same three icons as the other row, each from its own icon lambda.
     */
    internal val `lambda$13040`: @Composable RowScope.() -> Unit = {
        IconButton(onClick = {}, content = `lambda$_582286962`)
        IconButton(onClick = {}, content = `lambda$_111063035`)
        IconButton(onClick = {}, content = `lambda$_1530387066`)
    }

    internal val `lambda$_1690877605`: @Composable () -> Unit = {
        UnaTheme.icons.x24.arrowBack.Icon()
    }

    // Preview content: the app bar in several title/subtitle/icon combinations
    internal val `lambda$_1660713991`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().background(UnaTheme.colors.surface),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Short title with only a back button.
            UnaCenterAlignedTopAppBar(
                title = AnnotatedString("Заголовок"),
                navigationIcon = `lambda$865999041`
            )
            // Long title with a subtitle.
            UnaCenterAlignedTopAppBar(
                title = AnnotatedString("Заголовок прям совсем длинный"),
                subtitle = AnnotatedString("Подзаголовок"),
                navigationIcon = `lambda$226019192`
            )
            // Long title and long subtitle squeezed between a back button and three actions.
            UnaCenterAlignedTopAppBar(
                title = AnnotatedString("Заголовок прям совсем длинный"),
                subtitle = AnnotatedString("Подзаголовок тоже очень длинный"),
                navigationIcon = `lambda$_134440519`,
                actions = `lambda$13040`
            )
            // Neither title nor subtitle is passed, so this call relies on the defaults of
            // UnaCenterAlignedTopAppBar and fills only the side slots.
            UnaCenterAlignedTopAppBar(
                navigationIcon = `lambda$_494900230`,
                actions = `lambda$_360446671`
            )
            // Title and subtitle with no icons, leaving both side slots at their defaults.
            UnaCenterAlignedTopAppBar(
                title = AnnotatedString("Заголовок"),
                subtitle = AnnotatedString("Подзаголовок")
            )
        }
    }
}
