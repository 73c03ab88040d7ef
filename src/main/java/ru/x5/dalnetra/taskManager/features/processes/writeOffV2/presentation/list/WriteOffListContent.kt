package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__create_document_or_add_product
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__reset
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__scanner
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__still_empty

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.DocumentPlus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * These lambdas are top-level vals, so each is created once and keeps the same identity on every
 * recomposition, and passing one as a slot argument never looks like a changed parameter. The
 * ColumnScope receiver means this can only be invoked inside a Column, which stacks the title
 * above the hint.
 */
private val emptyStateContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.features_write_off_v2__still_empty),
        color = HaloTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.titleLarge,
    )
    Text(
        text = stringResource(Res.string.features_write_off_v2__create_document_or_add_product),
        color = HaloTheme.colors.outlineVariant,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.bodyLarge,
    )
}

/**
 * The string is resolved inside the lambda at composition time, so a locale change takes effect on
 * the next recomposition.
 */
private val resetText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_write_off_v2__reset))
}

private val releaseText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_write_off_v2__release))
}

private val documentPlusIcon: @Composable () -> Unit =  { Icon(imageVector = HaloIcons.X24.DocumentPlus) }

private val scannerBarcodeIcon: @Composable () -> Unit =  { Icon(imageVector = HaloIcons.X24.ScannerBarcode) }

private val scannerText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_write_off_v2__scanner))
}

private val arrowLeftIcon: @Composable () -> Unit = { Icon(imageVector = HaloIcons.X24.ArrowLeft) }

private val searchIcon: @Composable () -> Unit = { Icon(imageVector = HaloIcons.X24.Search) }
