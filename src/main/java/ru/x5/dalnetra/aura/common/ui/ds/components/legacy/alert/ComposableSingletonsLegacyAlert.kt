/*
 * Holds composable lambdas as single shared values in one object, so each is created once rather
 * than rebuilt at every use site. The icon lambdas feed the leading and trailing slots of
 * LegacyAlert, and the preview lambda combines them to show the alert variants.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.alert

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.AttentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsLegacyAlert {
    /**
     * Each icon lambda passes null as its second argument, so none of these icons carries
     * description text.
     */
    val infoIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.Info, null) }

    val checkFilledIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.CheckFilled, null) }

    val chevronRightIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.Chevron1Right, null) }

    val attentionFilledIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.AttentionFilled, null) }

    /**
     * The three alerts cover a title with a leading icon, a title with leading and trailing icons,
     * and title = null with content text only, each on a different ext container color.
     */
    val legacyAlertPreview: @Composable FlowColumnScope.() -> Unit = {
        LegacyAlert(
            title = AnnotatedString("Заголовок"),
            content = AnnotatedString("Закройте чек продажи. Марка добавлена в чек на кассе №234"),
            contentLeading = infoIcon,
            containerColor = HaloTheme.colors.ext.color5High
        )

        LegacyAlert(
            title = AnnotatedString("Заголовок"),
            content = AnnotatedString("Доступна продажа по ШК. Товар не требует проверки маркировки."),
            contentLeading = checkFilledIcon,
            contentTrailing = chevronRightIcon,
            containerColor = HaloTheme.colors.ext.color2Highest
        )

        LegacyAlert(
            title = null,
            content = AnnotatedString("Доступна продажа по ШК. Товар не требует проверки маркировки."),
            contentLeading = attentionFilledIcon,
            containerColor = HaloTheme.colors.ext.color3Highest
        )
    }
}
