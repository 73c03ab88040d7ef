/*
 * Holds reusable composable lambdas, each created once as an object property, for the creation
 * screen's icon and text slots. Each lambda draws one themed info, arrow or chevron icon, or the
 * unavailable notice text.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.arrowLeft
import ru.x5.una.ui.icons.x24.chevron1Down
import ru.x5.una.ui.icons.x24.info
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Composable lambdas shared by the support request creation screen.
 */
object ComposableSingletonsSupportRequestCreationScreen {

    val infoIcon = @Composable {
        Icon(
            icon = UnaIcons.x24.info,
        )
    }

    /**
     * This is the same info icon as infoIcon, but tinted with the theme's attention colour instead
     * of the default tint.
     */
    val attentionInfoIcon = @Composable {
        Icon(
            icon = UnaIcons.x24.info,
            tint = UnaThemeV2.colors.attention,
        )
    }

    val arrowLeftIcon = @Composable {
        Icon(
            icon = UnaIcons.x24.arrowLeft,
        )
    }

    /**
     * It has a RowScope receiver so it fits slots that expect a row-scoped lambda, while the other
     * icons are plain no-argument composables.
     */
    val chevronDownIcon: @Composable RowScope.() -> Unit = {
        Icon(
            icon = UnaIcons.x24.chevron1Down,
        )
    }

    /**
     * stringResource resolves during composition, so the text follows the current configuration.
     * The text is wrapped in an AnnotatedString and styled as secondary body text.
     */
    val unavailableText = @Composable {
        Text(
            text = AnnotatedString(
                stringResource(R.string.features_supportRequests_creation__creation_unavailable_description)
            ),
            style = UnaThemeV2.typography.bodyMedium,
            color = UnaThemeV2.colors.contentSecondary,
        )
    }
}
