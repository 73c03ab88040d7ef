/*
 * Holds composable lambdas as properties of one object, so each sample's slot content is created
 * once and the same instance is reused on every recomposition. The preview lambda stacks three
 * UnaAlert calls in a column and passes these properties in as their body, leading icon and
 * trailing icon slots. All text, spacing and colors are read from UnaThemeV2.
 */
package ru.x5.una.ui.components.v2.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.AttentionFilled
import ru.x5.una.ui.icons.x24.CheckFilled
import ru.x5.una.ui.icons.x24.Chevron1Right
import ru.x5.una.ui.icons.x24.Info
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Being internal keeps these sample lambdas out of the module's public API.
 */
internal object ComposableSingletonsUnaAlert {
    /**
     * Body text in the secondary content color; used by the first, info-colored alert.
     */
    val checkBodyLambda: @Composable () -> Unit = {
        Text(
            text = AnnotatedString("Закройте чек продажи. Марка добавлена в чек на кассе №234"),
            color = UnaThemeV2.colors.contentSecondary,
            style = UnaThemeV2.typography.bodyMedium
        )
    }
    val infoIconLambda: @Composable () -> Unit = {
        UnaIcons.x24.Info.Icon()
    }
    val availableBodyLambda: @Composable () -> Unit = {
        Text(
            text = AnnotatedString("Доступна продажа по ШК. Товар не требует проверки маркировки."),
            color = UnaThemeV2.colors.contentSecondary,
            style = UnaThemeV2.typography.bodyMedium
        )
    }
    val checkIconLambda: @Composable () -> Unit = {
        UnaIcons.x24.CheckFilled.Icon()
    }
    /**
     * Only the second alert receives a trailing icon; the other two leave trailingIcon unset.
     */
    val chevronIconLambda: @Composable () -> Unit = {
        UnaIcons.x24.Chevron1Right.Icon()
    }
    /**
     * Same text and styling as availableBodyLambda, kept as a separate instance that only the
     * third alert uses.
     */
    val availableBodyAltLambda: @Composable () -> Unit = {
        Text(
            text = AnnotatedString("Доступна продажа по ШК. Товар не требует проверки маркировки."),
            color = UnaThemeV2.colors.contentSecondary,
            style = UnaThemeV2.typography.bodyMedium
        )
    }
    val attentionIconLambda: @Composable () -> Unit = {
        UnaIcons.x24.AttentionFilled.Icon()
    }

    // Sample alerts in the info, positive and negative colors
    val previewLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(UnaThemeV2.colors.surface)
                .padding(UnaThemeV2.dimens.side),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.side),
            horizontalAlignment = Alignment.Start
        ) {
            // Label, body and leading icon, with no trailing icon.
            UnaAlert(
                label = AnnotatedString("Заголовок"),
                additionalContent = checkBodyLambda,
                leadingIcon = infoIconLambda,
                color = UnaThemeV2.colors.info
            )
            // The one sample that fills every slot, including the trailing chevron.
            UnaAlert(
                label = AnnotatedString("Заголовок"),
                additionalContent = availableBodyLambda,
                leadingIcon = checkIconLambda,
                trailingIcon = chevronIconLambda,
                color = UnaThemeV2.colors.positive
            )
            // A null label covers the case of an alert that has only body content beside its icon.
            UnaAlert(
                label = null,
                additionalContent = availableBodyAltLambda,
                leadingIcon = attentionIconLambda,
                color = UnaThemeV2.colors.negative
            )
        }
    }
}
