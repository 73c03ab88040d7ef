/*
 * Supplies small composable building blocks for the bakery photo task screen: a placeholder that
 * draws nothing, an approval title for use inside lazy lists, and back, question and close icons.
 * The functions hold no state and take no parameters, so each call draws the same content from
 * theme values and string resources.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__approve_complete_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.question
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsBakeryPhotoTaskComponentContent {

    /**
     * Emits no UI, for composable slots that must be filled but should stay empty.
     */
    @Composable
    fun EmptyContent() = Unit

    /**
     * Declared on LazyItemScope, so it can only be called inside a lazy list item block, such as
     * item { ApproveCompleteTitle() }.
     */
    @Composable
    fun LazyItemScope.ApproveCompleteTitle() {
        // Padding is applied only at start and top, leaving no end or bottom inset.
        Text(
            text = stringResource(Res.string.features_baker_photo_task__approve_complete_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
    }

    @Composable
    fun BackIcon() {
        // A null contentDescription leaves the icon unlabelled for accessibility services, so any
        // label has to come from the enclosing element.
        Icon(
            imageVector = HaloIcons.X24.arrowLeft,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }

    @Composable
    fun QuestionIcon() {
        // No tint is passed here, so the colour falls back to the Icon default rather than
        // onSurface.
        Icon(
            imageVector = HaloIcons.X24.question,
            contentDescription = null,
        )
    }

    @Composable
    fun CloseIcon() {
        // Uses the 16-size icon set, unlike the 24-size back and question icons.
        Icon(
            imageVector = HaloIcons.X16.close,
            contentDescription = null,
        )
    }
}
