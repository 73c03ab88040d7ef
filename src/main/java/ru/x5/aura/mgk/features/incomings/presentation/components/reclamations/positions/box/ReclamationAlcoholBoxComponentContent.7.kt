package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_picture_title
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Loads once per entry into composition because the producer is keyed on Unit; passing a different
 * load lambda later will not restart it.
 */
@Composable
private fun PictureSection(load: suspend () -> ByteArray?) {
    // null means "still loading"; NULL_SENTINEL means the load finished without bytes
    val bytes by produceState<ByteArray?>(null, Unit) {
        // A thrown exception and a null result both become NULL_SENTINEL, so a failed load hides
        // the section rather than showing an error.
        value = runCatching { load() }.getOrNull() ?: NULL_SENTINEL
    }
    // Copied to a local so the delegated state value can be smart-cast to non-null below.
    val currentBytes = bytes
    // Compared by identity; while loading or after a failed load nothing is drawn, not even the
    // title.
    if (currentBytes == null || currentBytes === NULL_SENTINEL) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.reclamation_pallet_box_picture_title),
            style = HaloTheme.typography.titleSmall,
            color = HaloTheme.colors.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(currentBytes)
                    .crossfade(true)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(MARK_IMAGE_HEIGHT),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * One row per set; an empty list leaves the column blank.
 */
@Composable
private fun ExciseStampSetsList(exciseStampSets: List<ReclamationPalletBoxExciseStampSet>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        items(exciseStampSets) { exciseStampSet ->
            ExciseStampSetItem(exciseStampSet = exciseStampSet)
        }
    }
}
