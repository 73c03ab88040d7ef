/*
 * Holds the composable lambdas for a preview of UnaTopAppBar, and previewContent stacks eight bar
 * variants in one column. Each variant has its own navigation button, icons and action row. Every
 * val is assigned once in init when the object first loads, so each recomposition reuses the same
 * lambda instances. The lambdas read sibling fields such as titleBackIcon only when they run, so
 * those fields just need to be assigned before the preview is composed.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.kmp.ui.components.appBar

import androidx.compose.material3.ExperimentalMaterial3Api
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

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft
import ru.x5.una.kmp.ui.icons.x24.Kebab
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.icons.x24.Search
import ru.x5.una.kmp.ui.theme.UnaTheme

// Slot contents and the column of UnaTopAppBar variants shown in the preview.
internal object ComposableSingletonsUnaTopAppBarPreviewKt {
  val titleBackIcon: @Composable () -> Unit

  val titleBackButton: @Composable () -> Unit

  val counterBackIcon: @Composable () -> Unit

  val counterBackButton: @Composable () -> Unit

  val subtitleBackIcon: @Composable () -> Unit

  val subtitleBackButton: @Composable () -> Unit

  val actionsBackIcon: @Composable () -> Unit

  val actionsBackButton: @Composable () -> Unit

  val actionsPlusIcon: @Composable () -> Unit

  val actionsSearchIcon: @Composable () -> Unit

  val actionsKebabIcon: @Composable () -> Unit

  /**
   * The RowScope receiver means this lambda runs inside a row layout. The three icon buttons it
   * emits sit side by side in the order written: plus, search, kebab.
   */
  val actionsRightSlot: @Composable RowScope.() -> Unit

  val longBackIcon: @Composable () -> Unit

  val longBackButton: @Composable () -> Unit

  val longAccentPlusIcon: @Composable () -> Unit

  val longSearchIcon: @Composable () -> Unit

  val longKebabIcon: @Composable () -> Unit

  val longRightSlot: @Composable RowScope.() -> Unit

  val dividerBackIcon: @Composable () -> Unit

  val dividerBackButton: @Composable () -> Unit

  val dividerKebabIcon: @Composable () -> Unit

  val dividerRightSlot: @Composable RowScope.() -> Unit

  val bottomSlotBackIcon: @Composable () -> Unit

  val bottomSlotBackButton: @Composable () -> Unit

  val bottomSlotSearchIcon: @Composable () -> Unit

  val bottomSlotRightSlot: @Composable RowScope.() -> Unit

  /**
   * Unlike the action slots, this has a BoxScope receiver. It is passed as extendedContent, so it
   * is composed inside a box rather than a row.
   */
  val bottomSlotContent: @Composable BoxScope.() -> Unit

  val previewContent: @Composable () -> Unit

  /**
   * None of these properties has an initializer, so each must be assigned exactly once here;
   * leaving one out fails to compile.
   */
  init {
    titleBackIcon = {
      UnaIcons.x24.ArrowLeft.Icon()
    }
    // onClick is an empty lambda, so every button in the preview is inert. IconButton still gives
    // the icon its touch-target size and ripple.
    titleBackButton = {
      IconButton(onClick = {}, content = titleBackIcon)
    }
    counterBackIcon = {
      UnaIcons.x24.ArrowLeft.Icon()
    }
    counterBackButton = {
      IconButton(onClick = {}, content = counterBackIcon)
    }
    subtitleBackIcon = {
      UnaIcons.x24.ArrowLeft.Icon()
    }
    subtitleBackButton = {
      IconButton(onClick = {}, content = subtitleBackIcon)
    }
    actionsBackIcon = {
      UnaIcons.x24.ArrowLeft.Icon()
    }
    actionsBackButton = {
      IconButton(onClick = {}, content = actionsBackIcon)
    }
    actionsPlusIcon = {
      UnaIcons.x24.Plus.Icon()
    }
    actionsSearchIcon = {
      UnaIcons.x24.Search.Icon()
    }
    actionsKebabIcon = {
      UnaIcons.x24.Kebab.Icon()
    }
    actionsRightSlot = {
      IconButton(onClick = {}, content = actionsPlusIcon)
      IconButton(onClick = {}, content = actionsSearchIcon)
      IconButton(onClick = {}, content = actionsKebabIcon)
    }
    longBackIcon = {
      UnaIcons.x24.ArrowLeft.Icon()
    }
    longBackButton = {
      IconButton(onClick = {}, content = longBackIcon)
    }
    // This is the only icon given an explicit tint. It differs from actionsPlusIcon solely by
    // UnaTheme.colors.accent, so the long variant shows an accented action next to default-tinted
    // ones.
    longAccentPlusIcon = {
      UnaIcons.x24.Plus.Icon(tint = UnaTheme.colors.accent)
    }
    longSearchIcon = {
      UnaIcons.x24.Search.Icon()
    }
    longKebabIcon = {
      UnaIcons.x24.Kebab.Icon()
    }
    longRightSlot = {
      IconButton(onClick = {}, content = longAccentPlusIcon)
      IconButton(onClick = {}, content = longSearchIcon)
      IconButton(onClick = {}, content = longKebabIcon)
    }
    dividerBackIcon = {
      UnaIcons.x24.ArrowLeft.Icon()
    }
    dividerBackButton = {
      IconButton(onClick = {}, content = dividerBackIcon)
    }
    dividerKebabIcon = {
      UnaIcons.x24.Kebab.Icon()
    }
    // The divider variant keeps a single kebab action. That leaves more of the bar's width to its
    // multi-line title.
    dividerRightSlot = {
      IconButton(onClick = {}, content = dividerKebabIcon)
    }
    bottomSlotBackIcon = {
      UnaIcons.x24.ArrowLeft.Icon()
    }
    bottomSlotBackButton = {
      IconButton(onClick = {}, content = bottomSlotBackIcon)
    }
    bottomSlotSearchIcon = {
      UnaIcons.x24.Search.Icon()
    }
    bottomSlotRightSlot = {
      IconButton(onClick = {}, content = bottomSlotSearchIcon)
    }
    // The row fills the bar's width, with UnaTheme.dimens.dp16 above and below and
    // UnaTheme.dimens.side on the left and right.
    bottomSlotContent = {
      Row(
        modifier = Modifier.fillMaxWidth().padding(
            vertical = UnaTheme.dimens.dp16,
            horizontal = UnaTheme.dimens.side
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        Text(
          text = "Дополнительный контент",
          color = UnaTheme.colors.contentPrimary,
          style = UnaTheme.typography.labelLarge
        )
      }
    }
    // spacedBy puts a dp16 gap between consecutive bars. The backgroundLevel0 fill shows where
    // each bar's own background ends.
    previewContent = {
      Column(
        modifier = Modifier.fillMaxWidth().background(UnaTheme.colors.backgroundLevel0),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
        horizontalAlignment = Alignment.Start
      ) {
        // Only the title is passed, so every other parameter keeps its default. This is the
        // baseline variant.
        UnaTopAppBar(title = AnnotatedString("Заголовок"))
        UnaTopAppBar(
            title = AnnotatedString("Заголовок"),
            navigationIcon = titleBackButton
        )
        // The counter is passed as a separate AnnotatedString rather than being part of the title
        // text.
        UnaTopAppBar(
            title = AnnotatedString("Заголовок"),
            counter = AnnotatedString("99"),
            navigationIcon = counterBackButton
        )
        UnaTopAppBar(
            title = AnnotatedString("Заголовок прям совсем длинный"),
            subtitle = AnnotatedString("Подзаголовок"),
            navigationIcon = subtitleBackButton
        )
        // There is no title here, so this variant shows the bar with only a navigation button and
        // the three-button action row.
        UnaTopAppBar(
            navigationIcon = actionsBackButton,
            actions = actionsRightSlot
        )
        // This variant combines a long title, a long subtitle, the counter and three actions in
        // one bar, to show how the parts share limited width.
        UnaTopAppBar(
            title = AnnotatedString("Заголовок прям совсем длинный"),
            subtitle = AnnotatedString("Подзаголовок тоже очень длинный"),
            counter = AnnotatedString("99"),
            navigationIcon = longBackButton,
            actions = longRightSlot
        )
        // The headline is long enough to fill more than one line. With divider set, it shows how
        // the bottom line sits under a tall title.
        UnaTopAppBar(
            title = AnnotatedString(
                "Заголовок прям совсем длинный длинный длинный длинный длинный длинный"
            ),
            navigationIcon = dividerBackButton,
            actions = dividerRightSlot,
            withoutBottomLine = false
        )
        // extendedContent adds the padded text row from bottomSlotContent to this bar, which also
        // has a back button and a search action.
        UnaTopAppBar(
            title = AnnotatedString("Заголовок"),
            navigationIcon = bottomSlotBackButton,
            actions = bottomSlotRightSlot,
            extendedContent = bottomSlotContent
        )
        // This Spacer has no size of its own, but spacedBy still inserts a dp16 gap before it. The
        // result is dp16 of space below the last bar.
        Spacer(Modifier)
      }
    }
  }
}
