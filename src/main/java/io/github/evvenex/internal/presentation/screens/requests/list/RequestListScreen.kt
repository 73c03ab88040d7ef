/*
 * Lists the recorded exchanges inside ScreenLayout, handing it the state, an emptiness test and a
 * placeholder for an empty list. Each row shows method and path as the headline, with status, host
 * and duration below; tapping a row hands its short transaction to the caller. The clear button
 * deletes through the view model and then calls both caller callbacks.
 */
package io.github.evvenex.internal.presentation.screens.requests.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.github.evvenex.LocalAxerDataProvider
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.no_requests_desc
import io.github.evvenex.axer.generated.resources.requests
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import io.github.evvenex.internal.presentation.components.AxerLogoDialog
import io.github.evvenex.internal.presentation.components.ScreenLayout
import io.github.evvenex.internal.presentation.components.ServerRunStatus
import io.github.evvenex.internal.presentation.screens.exceptions.list.ComposableSingletons
import io.github.evvenex.internal.presentation.screens.requests.EmptyScreen
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The recorded exchanges, newest first; unviewed ones in bold, failed ones in the error colour.
 */
internal class RequestListScreen {
    @Composable
    fun Screen(
        currentSelectedId: Long? = null,
        onRequestClick: (TransactionShort) -> Unit,
        onBack: () -> Unit = {},
        onClearRequestsClick: () -> Unit = {},
    ) {
        val provider = LocalAxerDataProvider.current
        val viewModel = koinViewModel<RequestListViewModel> { parametersOf(provider) }
        val state by viewModel.requests.collectAsStateWithLifecycle()
        ScreenLayout(
            state = state,
            isEmpty = { it.isEmpty() },
            label = stringResource(Res.string.requests),
            leadingBarIcon = { AxerLogoDialog(); ServerRunStatus(provider) },
            trailingBarIcons = {
                IconButton(onClick = { viewModel.clearAll(); onClearRequestsClick(); onBack() }, content = ComposableSingletons.clearRequestsIcon)
            },
            emptyContent = {
                EmptyScreen().Screen(rememberVectorPainter(Icons.Outlined.WifiOff), stringResource(Res.string.no_requests_desc))
            },
        ) { requests ->
            LazyColumn {
                // Keying rows by transaction id lets each row keep its identity when the list
                // updates.
                items(requests, key = { it.id }) { request ->
                    val failed = request.error != null || (request.responseStatus ?: 0) >= 400
                    // The supporting line shows the status, else the error name, else …, then the
                    // host and the duration. For example, no status, an error named Timeout and no
                    // response time give "Timeout  host  …".
                    ListItem(
                        modifier = Modifier.clickable { onRequestClick(request) },
                        headlineContent = {
                            Text(
                                "${request.method} ${request.path}",
                                maxLines = 2,
                                fontWeight = if (request.isViewed) FontWeight.Normal else FontWeight.Bold,
                                color = if (failed) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                            )
                        },
                        supportingContent = {
                            val duration = request.responseTime?.let { "${it - request.sendTime} ms" } ?: "…"
                            Text("${request.responseStatus ?: request.error?.name ?: "…"}  ${request.host}  $duration", maxLines = 1)
                        },
                        colors = if (request.id == currentSelectedId) {
                            // The row whose id equals currentSelectedId gets the secondary
                            // container colour. When currentSelectedId is null, no row matches.
                            ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                        } else ListItemDefaults.colors(),
                    )
                }
            }
        }
    }
}
