/*
 * Holds composable lambdas for previewing AppRadioButton. The first lambda stacks labelled groups
 * in one column: an enabled selected/unselected pair, a disabled pair, then
 * RadioWithContentPreview with the button at START and at END. The remaining lambdas are RowScope
 * content slots that render either a short label or a long multi-line text. Each lambda is an
 * internal var with a private setter, so other code can read it but only this object can replace
 * it.
 */
package ru.x5.mrm.composeUiComponents.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme

/**
 * Набор preview-композиций для визуальной проверки [AppRadioButton].
 *
 * Коллекция покрывает состояния и комбинации: `enabled`/`disabled`, `selected`/`unselected`,
 * а также сценарии `withContent` с положением кнопки `Start`/`End`.
 */
@Suppress("ktlint:standard:backing-property-naming")
internal object `ComposableSingletons$AppRadioButtonKt` {
    /**
     * Full preview screen; the Box paints the theme surface colour so both light and dark themes
     * show real contrast behind the buttons.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda$409917202`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(AppTheme.colors.surface), contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Section label with side padding at start and top, and a smaller dp8 gap at the
                // bottom so the label sits close to the row it names.
                Text(
                    text = "Enabled",
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.offset.side,
                        top = AppTheme.dimens.offset.side,
                        bottom = AppTheme.dimens.offset.dp8,
                    )
                )

                // Start padding equals the label's start padding, so the buttons line up with the
                // label text above them.
                Row(Modifier.padding(start = AppTheme.dimens.offset.side), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    AppRadioButton(selected = true)
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    // Called without arguments, so it shows whatever unselected and enabled state
                    // the component's default parameters give.
                    AppRadioButton()
                }

                Text(
                    text = "Disabled",
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.offset.side,
                        top = AppTheme.dimens.offset.side,
                        bottom = AppTheme.dimens.offset.dp8,
                    )
                )

                Row(Modifier.padding(start = AppTheme.dimens.offset.side), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Mirrors the enabled row with enabled = false, so each selected/unselected
                    // look can be compared directly with its disabled counterpart.
                    AppRadioButton(enabled = false, selected = true)
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    AppRadioButton(enabled = false)
                }
                // Labels above the content previews use the full side offset at the bottom instead
                // of dp8, leaving more space before the larger row.
                Text(
                    text = "Button on Left",
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.offset.side,
                        top = AppTheme.dimens.offset.side,
                        bottom = AppTheme.dimens.offset.side,
                    )
                )
                // The argument sets on which side of its content the button is drawn, here the
                // start side.
                RadioWithContentPreview(AppRadioButtonPosition.Horizontal.START)

                Text(
                    text = "Button on Right",
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.offset.side,
                        top = AppTheme.dimens.offset.side,
                        bottom = AppTheme.dimens.offset.side,
                    )
                )

                RadioWithContentPreview(AppRadioButtonPosition.Horizontal.END)
            }
        }
    }
        /**
         * A private setter keeps the lambda replaceable only from inside this object.
         */
        private set

    /**
     * Short one-line content without weight, so the text keeps its natural width next to the
     * button.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda$-1428214033`: @Composable RowScope.() -> Unit = {
        Text(text = "RadioButton", color = AppTheme.colors.textPrimary, style = AppTheme.typography.body1,)
    }
        private set

    /**
     * Repeating the 12-character "RadioButton " 40 times gives 480 characters. weight(1f) limits
     * the text to the row width left after the button, and maxLines = 5 with Ellipsis cuts the
     * rest off.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda$-66607720`: @Composable RowScope.() -> Unit = {
        Text(text = "RadioButton ".repeat(40), modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 5, style = AppTheme.typography.body1,)
    }
        private set

    /**
     * Same long-text content as the slot above, kept as a separate lambda instance.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda$-1053190409`: @Composable RowScope.() -> Unit = {
        Text(text = "RadioButton ".repeat(40), modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 5, style = AppTheme.typography.body1,)
    }
        private set

    /**
     * A third copy of the long, weighted, five-line-ellipsis text content.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda$-2039773098`: @Composable RowScope.() -> Unit = {
        Text(text = "RadioButton ".repeat(40), modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 5, style = AppTheme.typography.body1,)
    }
        private set
}
