package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__failed_to_load_docs
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__nothing_found
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__try_to_reset_search

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun DocsErrorState(modifier: Modifier = Modifier, onUpdateClick: () -> Unit) {
    // The caller's modifier reaches only this outer container. Inner elements start from a fresh
    // Modifier.
    HaloEmptyState(
        iconVector = HaloIcons.X24.errorX,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                textAlign = TextAlign.Center,
                text = stringResource(Res.string.features_sap_write_off__failed_to_load_docs)
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            HaloPrimarySmallButton(
                modifier = Modifier.testTag("WriteOff_DocsErrorUpdateButton"),
                onClick = onUpdateClick,
            ) {
                Text(text = "Обновить")
            }
        }
    }
}

@Composable
fun DocsEmptyState(modifier: Modifier = Modifier) {
    HaloEmptyState(
        iconVector = HaloIcons.X24.errorX,
        modifier = modifier.testTag("WriteOff_DocsEmptyState"),
    ) {
        Text(text = "Ещё не создано\nни одной акции")
    }
}

@Composable
fun DocsNotFoundState(modifier: Modifier = Modifier, onResetClick: () -> Unit) {
    HaloEmptyState(
        iconVector = HaloIcons.X24.errorX,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                textAlign = TextAlign.Center,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
                text = stringResource(Res.string.features_sap_write_off__nothing_found)
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
            Text(
                textAlign = TextAlign.Center,
                text = stringResource(Res.string.features_sap_write_off__try_to_reset_search)
            )
        }
        // The button sits outside the Column, so the Column's centring and spacing do not apply to
        // it.
        HaloPrimarySmallButton(
            modifier = Modifier.testTag("WriteOff_DocsNotFoundResetButton"),
            onClick = onResetClick,
        ) {
            Text(text = "Сбросить все фильтры")
        }
    }
}

@Composable
@Preview
private fun ErrorPreview() = HaloTheme { DocsErrorState {} }

@Composable
@Preview
private fun NotFoundPreview() = HaloTheme { DocsNotFoundState {} }

@Composable
@Preview
private fun EmptyStatePreview() = HaloTheme { DocsEmptyState() }
