package io.github.evvenex.internal.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cloud
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.evvenex.Axer
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.app_name
import io.github.evvenex.axer.generated.resources.axer_description
import io.github.evvenex.axer.generated.resources.close
import io.github.evvenex.axer.generated.resources.logo_circle
import io.github.evvenex.axer.generated.resources.server_started_on
import io.github.evvenex.axer.generated.resources.server_stopped
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.other.AxerServerStatus
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The server's state; a tap starts the server when stopped and stops it when started.
 */
@Composable
internal fun ServerRunStatus(provider: AxerDataProvider) {
    val status by provider.serverStatus.collectAsState(AxerServerStatus.Stopped)
    val started = status as? AxerServerStatus.Started
    val description = if (started != null) stringResource(Res.string.server_started_on, started.address) else stringResource(Res.string.server_stopped)
    IconButton(onClick = { if (started != null) Axer.stopServerIfRunning() else Axer.runServerIfNotRunning() }) {
        Icon(
            if (started != null) Icons.Outlined.Cloud else Icons.Outlined.CloudOff,
            contentDescription = description,
            tint = if (started != null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
        )
    }
}

/**
 * The logo; a tap tells what the inspector is.
 */
@Composable
internal fun AxerLogoDialog() {
    var isShow by remember { mutableStateOf(false) }
    IconButton(onClick = { isShow = true }) {
        Image(painterResource(Res.drawable.logo_circle), contentDescription = null, modifier = Modifier.size(32.dp))
    }
    if (isShow) {
        AlertDialog(
            onDismissRequest = { isShow = false },
            confirmButton = { TextButton(onClick = { isShow = false }) { Text(stringResource(Res.string.close)) } },
            title = { Text(stringResource(Res.string.app_name)) },
            text = { Text(stringResource(Res.string.axer_description)) },
        )
    }
}
