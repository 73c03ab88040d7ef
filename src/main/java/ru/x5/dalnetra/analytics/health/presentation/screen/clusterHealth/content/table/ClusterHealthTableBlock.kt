/*
 * Lays out the cluster health table area as a full-width column and picks what goes in it from a
 * ClusterHealthTableState. While loading it shows a padded shimmer grid on the surface colour. In
 * the error state it shows nothing. For content it calls the caller's slot, passing the state and
 * a modifier. The caller decides how rows are drawn, and this block decides how much space they
 * get.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.ui.dataTable.HealthTableGridShimmer
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthTableState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun ClusterHealthTableBlock(
    state: ClusterHealthTableState,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (ClusterHealthTableState.Content, Modifier) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (state) {
            ClusterHealthTableState.Error -> {}
            // Modifier.weight(1f) comes from ColumnScope, so it only works inside this Column. It
            // gives the content all of the Column's remaining height.
            ClusterHealthTableState.Loading -> LoadingTable()
            is ClusterHealthTableState.Content -> content(state, Modifier.weight(1f))
        }
    }
}

@Composable
private fun LoadingTable() {
    // The background comes before the padding, so the surface colour also fills the 16dp and 24dp
    // inset area around the shimmer.
    Box(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        HealthTableGridShimmer()
    }
}
