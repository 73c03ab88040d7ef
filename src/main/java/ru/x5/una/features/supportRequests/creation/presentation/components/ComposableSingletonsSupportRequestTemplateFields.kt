/*
 * Holds three composable lambdas, each drawing the same UnaIcons.x24 chevron1Down icon in a
 * RowScope; stored in an object, each is created once and reused rather than rebuilt on every
 * recomposition.
 */
package ru.x5.una.features.supportRequests.creation.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.chevron1Down

internal object ComposableSingletonsSupportRequestTemplateFields {
    val thirdSelectChevronIcon: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.chevron1Down.Icon()
    }
    val firstSelectChevronIcon: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.chevron1Down.Icon()
    }
    val secondSelectChevronIcon: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.chevron1Down.Icon()
    }
}
