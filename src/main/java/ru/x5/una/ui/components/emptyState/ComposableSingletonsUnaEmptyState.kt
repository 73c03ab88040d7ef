/*
 * Holds two composable lambdas that each fill the available space with the level-0 background and
 * put one full-size UnaEmptyState at its top-start corner, showing a title, a description, an
 * icon, a button and an extra line of text. The two differ only in the icon and in the second
 * passing the error color set from UnaEmptyStateDefaults. Every other styling choice is left to
 * the component's defaults, and both button handlers do nothing.
 */
package ru.x5.una.ui.components.emptyState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.theme.UnaTheme
import java.util.UUID

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsUnaEmptyState {
    /**
     * The extra text is a fresh random UUID string made each time this lambda body runs, so it is
     * not remembered and changes on every recomposition of this content.
     */
    internal val lambda1675153035: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(UnaTheme.colors.backgroundLevel0),
            contentAlignment = Alignment.TopStart,
            content = {
                UnaEmptyState(
                    visible = true,
                    modifier = Modifier.fillMaxSize(),
                    title = AnnotatedString("Наименование"),
                    description = AnnotatedString("Очень длинное описание, прям совсем длинное, что аж не вмещается в одну строчку"),
                    icon = UnaTheme.icons.x24.listCheck,
                    onButtonClick = {},
                    buttonText = AnnotatedString("Повторить"),
                    additionalText = AnnotatedString(UUID.randomUUID().toString())
                )
            }
        )
    }

    /**
     * This is the same layout as lambda1675153035 with the warning icon and
     * unaErrorEmptyStateColors; its UUID text is likewise regenerated on each run.
     */
    internal val lambda1513121537: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(UnaTheme.colors.backgroundLevel0),
            contentAlignment = Alignment.TopStart,
            content = {
                UnaEmptyState(
                    visible = true,
                    modifier = Modifier.fillMaxSize(),
                    title = AnnotatedString("Наименование"),
                    description = AnnotatedString("Очень длинное описание, прям совсем длинное, что аж не вмещается в одну строчку"),
                    icon = UnaTheme.icons.x24.warningOutlined,
                    onButtonClick = {},
                    buttonText = AnnotatedString("Повторить"),
                    additionalText = AnnotatedString(UUID.randomUUID().toString()),
                    colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors()
                )
            }
        )
    }
}
