/*
 * Holds stateless composable lambdas for the write-off detail screen, each created once as a
 * property of a nested object so callers receive the same instance on every composition. The text
 * lambdas look up localized strings through stringResource each time they are composed. The icon
 * lambdas draw HaloIcons vectors with a null contentDescription, so none carries an accessibility
 * label of its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__delete
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_detail_positions_empty
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__reset
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__scanner
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__still_empty

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.pencil
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Кэш @Composable-лямбд экрана детали списания: лямбды-константы без состояния,
 * переживающие любую рекомпозицию.
 */
internal object ComposableSingletons {

    /**
     * Callers reach these members as ComposableSingletons.WriteOffDetailContent.name; the lambdas
     * share no state with each other.
     */
    object WriteOffDetailContent {

        /**
         * The ColumnScope receiver means this can only be invoked inside a column scope, where the
         * title and the explanatory line stack vertically, both centered, the second in the muted
         * outlineVariant color.
         */
        val emptyState: @Composable ColumnScope.() -> Unit = {
            Text(
                text = stringResource(Res.string.features_write_off_v2__still_empty),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleLarge,
            )
            Text(
                text = stringResource(Res.string.features_write_off_v2__document_detail_positions_empty),
                color = HaloTheme.colors.outlineVariant,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLarge,
            )
        }
        /**
         * Supplies only the label; any click behavior comes from the component that receives this
         * lambda.
         */
        val resetText: @Composable () -> Unit = {
            Text(text = stringResource(Res.string.features_write_off_v2__reset))
        }
        /**
         * A label like resetText, with the delete action supplied by the caller.
         */
        val deleteText: @Composable () -> Unit = {
            Text(text = stringResource(Res.string.features_write_off_v2__delete))
        }
        /**
         * Decorative barcode-scanner glyph, skipped by screen readers because contentDescription
         * is null.
         */
        val scannerIcon: @Composable () -> Unit = {
            Icon(imageVector = HaloIcons.X24.scannerBarcode, contentDescription = null)
        }
        val scannerText: @Composable () -> Unit = {
            Text(text = stringResource(Res.string.features_write_off_v2__scanner))
        }
        val releaseText: @Composable () -> Unit = {
            Text(text = stringResource(Res.string.features_write_off_v2__release))
        }
        /**
         * Same content as scannerIcon but a separate instance, so a change to one does not reach
         * the other.
         */
        val scannerIconAlt: @Composable () -> Unit = {
            Icon(imageVector = HaloIcons.X24.scannerBarcode, contentDescription = null)
        }
        /**
         * Mirrors scannerText with the same string key; keep both in step when editing.
         */
        val scannerTextAlt: @Composable () -> Unit = {
            Text(text = stringResource(Res.string.features_write_off_v2__scanner))
        }
        /**
         * Navigation and toolbar glyphs share the null contentDescription, so any spoken label
         * must come from elsewhere.
         */
        val backIcon: @Composable () -> Unit = { Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null) }
        val editIcon: @Composable () -> Unit = { Icon(imageVector = HaloIcons.X24.pencil, contentDescription = null) }
        val deleteIcon: @Composable () -> Unit = { Icon(imageVector = HaloIcons.X24.trashBin, contentDescription = null) }
    }
}
