package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__complete

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

// Close icon with all defaults
internal val closeIconContent: @Composable () -> Unit = { HaloIcons.X24.close.Icon() }

// "Complete" button label
internal val completeButtonText: @Composable () -> Unit = { Text(stringResource(Res.string.features_write_off__complete)) }
