package ru.x5.dalnetra.aura.common.ui.ds.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloLoadingState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloSuccessState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.errorCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Состояние для диалога [HaloDialog].
 *
 * Фабрики [error], [success], [empty] и [loading] покрывают типовые состояния;
 * для произвольных случаев конструкция заполняется вручную. Кнопки размещаются
 * горизонтально или вертикально в зависимости от [buttonLayout].
 *
 * @see HaloDialog
 */
data class HaloDialogState(
    val onDismissRequest: (() -> Unit)?,
    val content: @Composable () -> Unit,
    val buttons: List<Button> = emptyList(),
    val buttonLayout: ButtonLayout = ButtonLayout.Horizontal,
) {

    /**
     * isPrimary defaults to true, so a list built without setting it makes every button primary.
     */
    data class Button(
        val text: String,
        val onClick: () -> Unit,
        val isPrimary: Boolean = true,
        val testTag: String? = null,
        /**
         * Масштабировать текст, чтобы он поместился в кнопку.
         */
        val scaleTextToFit: Boolean = false
    )

    /**
     * Horizontal is the default for the constructor and for empty. error and success always use
     * it, whatever the caller wants.
     */
    enum class ButtonLayout {
        Horizontal,
        Vertical,
    }

    /**
     * loading passes no buttons. With its default null onDismissRequest, the state carries neither
     * buttons nor a dismiss callback.
     */
    companion object {

        /**
         * Диалог с состоянием загрузки. В отличие от остальных фабрик,
         * не имеет заголовка и описания.
         */
        fun loading(onDismissRequest: (() -> Unit)? = null): HaloDialogState = HaloDialogState(
            onDismissRequest = onDismissRequest,
            content = { HaloLoadingState(showBackground = false) },
        )

        /**
         * Диалог с состоянием пустоты.
         *
         * @param icon иконка; по умолчанию [HaloIcons.X24.document].
         * @param title заголовок.
         * @param description описание.
         * @param buttons список кнопок; по умолчанию пустой.
         * @param buttonLayout раскладка кнопок; по умолчанию [ButtonLayout.Horizontal].
         * @param titleTestTag тестовый тег для заголовка.
         */
        fun empty(
            onDismissRequest: (() -> Unit)?,
            icon: ImageVector? = HaloIcons.X24.document,
            title: String?,
            description: String?,
            buttons: List<Button> = emptyList(),
            buttonLayout: ButtonLayout = ButtonLayout.Horizontal,
            titleTestTag: String? = null,
        ): HaloDialogState = HaloDialogState(
            onDismissRequest = onDismissRequest,
            content = {
                HaloEmptyState(
                    icon = icon,
                    paddingValues = statePaddings(
                        hasTitle = title != null,
                        hasCloseButton = onDismissRequest != null
                    ),
                ) {
                    // Title and description are passed on as nullable, so either may be absent.
                    // The surrounding padding was already chosen from title != null.
                    StateTitleAndDescription(
                        title = title,
                        description = description,
                        titleTestTag = titleTestTag,
                    )
                }
            },
            buttons = buttons,
            buttonLayout = buttonLayout,
        )

        /**
         * Диалог с состоянием ошибки.
         *
         * @param icon иконка; по умолчанию [HaloIcons.X16.errorCrossFilled].
         * @param title заголовок.
         * @param description описание.
         * @param buttons список кнопок; по умолчанию пустой.
         * @param titleTestTag тестовый тег для заголовка.
         */
        fun error(
            onDismissRequest: (() -> Unit)?,
            icon: ImageVector? = HaloIcons.X16.errorCrossFilled,
            title: String?,
            description: String?,
            buttons: List<Button> = emptyList(),
            titleTestTag: String? = null,
        ): HaloDialogState =
            HaloDialogState(
                onDismissRequest = onDismissRequest,
                content = {
                    HaloErrorState(
                        icon = icon,
                        paddingValues = statePaddings(
                            hasTitle = title != null,
                            hasCloseButton = onDismissRequest != null
                        ),
                    ) {
                        // The padding above depends only on whether there is a title and a dismiss
                        // callback. The description is not considered, so a dialog with only a
                        // description gets the no-title spacing. Layout is always Horizontal here
                        // because this factory takes no buttonLayout. Vertical buttons need the
                        // primary constructor.
                        StateTitleAndDescription(
                            title = title,
                            description = description,
                            titleTestTag = titleTestTag,
                        )
                    }
                },
                buttons = buttons,
                buttonLayout = ButtonLayout.Horizontal,
            )

        /**
         * Диалог с успешным состоянием.
         *
         * @param icon иконка; по умолчанию [HaloIcons.X16.checkCircled].
         * @param title заголовок.
         * @param description описание.
         * @param buttons список кнопок; по умолчанию пустой.
         * @param titleTestTag тестовый тег для заголовка.
         */
        fun success(
            onDismissRequest: (() -> Unit)?,
            icon: ImageVector? = HaloIcons.X16.checkCircled,
            title: String?,
            description: String?,
            buttons: List<Button> = emptyList(),
            titleTestTag: String? = null,
        ): HaloDialogState =
            HaloDialogState(
                onDismissRequest = onDismissRequest,
                content = {
                    HaloSuccessState(
                        icon = icon,
                        paddingValues = statePaddings(
                            hasTitle = title != null,
                            hasCloseButton = onDismissRequest != null
                        ),
                    ) {
                        // As in error, buttonLayout is always Horizontal. Spacing follows title
                        // presence and dismissibility only.
                        StateTitleAndDescription(
                            title = title,
                            description = description,
                            titleTestTag = titleTestTag,
                        )
                    }
                },
                buttons = buttons,
                buttonLayout = ButtonLayout.Horizontal,
            )
    }
}

/**
 * True only when a close button is shown without a title. statePaddings then adds m8 to the top
 * padding.
 */
fun useCloseButtonSafeTopPadding(
  hasTitle: Boolean,
  hasCloseButton: Boolean,
): Boolean = !hasTitle && hasCloseButton

/**
 * Внутренние отступы диалога состояния.
 *
 * Без заголовка, но с кнопкой закрытия верхний отступ увеличивается на `m8`,
 * чтобы кнопка не накрывала контент.
 */
@Composable
internal fun statePaddings(
  hasTitle: Boolean,
  hasCloseButton: Boolean,
): PaddingValues {
  val topPadding =
    if (useCloseButtonSafeTopPadding(hasTitle, hasCloseButton)) {
      HaloTheme.spacings.m16 + HaloTheme.spacings.m8
    } else {
      HaloTheme.spacings.m16
    }
  return PaddingValues(
    start = HaloTheme.spacings.m12,
    top = topPadding,
    end = HaloTheme.spacings.m12,
    bottom = HaloTheme.spacings.m12,
  )
}

/**
 * Текстовый блок диалога состояния: заголовок и описание по центру.
 */
@Composable
internal fun StateTitleAndDescription(
  title: String?,
  description: String?,
  titleTestTag: String? = null,
) {
  // spacedBy puts the m3 gap only between children that are emitted, so a single text gets no
  // extra space.
  Column(
    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // A null title emits nothing, but an empty string still emits a Text.
    if (title != null) {
      // Without titleTestTag, the tag falls back to "HaloDialog_Title".
      Text(
        text = title,
        modifier =
          Modifier.testTag(titleTestTag ?: "HaloDialog_Title"),
        color = HaloTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.titleLarge,
      )
    }
    if (description != null) {
      Text(
        text = description,
        textAlign = TextAlign.Center,
      )
    }
  }
}

/**
 * Remembers a [HaloDialogState] for [HaloDialog]; a new state is built when the dismiss callback,
 * the buttons or their layout change.
 */
@Composable
fun rememberHaloDialogState(
    content: @Composable () -> Unit,
    buttons: List<HaloDialogState.Button> = emptyList(),
    buttonLayout: HaloDialogState.ButtonLayout = HaloDialogState.ButtonLayout.Horizontal,
    onDismissRequest: (() -> Unit)? = null,
): HaloDialogState = remember(onDismissRequest, buttons, buttonLayout) {
    HaloDialogState(
        onDismissRequest = onDismissRequest,
        content = content,
        buttons = buttons,
        buttonLayout = buttonLayout,
    )
}
