package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Main content of the alcohol box screen: the header with the box summary
// and, for excise positions, the list of excise stamp sets.
@Composable
private fun MainContent(
    state: ReclamationAlcoholBoxComponent.State,
    loadPicture: suspend () -> ByteArray?,
    modifier: Modifier = Modifier,
) {
    // Keyed on state, so a new state instance rebuilds these derived values.
    val position by remember(state) {
        derivedStateOf { state.position }
    }
    val box by remember(state) {
        derivedStateOf { state.box }
    }
    val exciseStampSets by remember(state) {
        derivedStateOf { state.exciseStampSets }
    }
    val isExciseSet by remember(state) {
        derivedStateOf { state.isExciseSet }
    }
    // Delegated properties can't be smart-cast, so the values are copied to locals before the null
    // check. If either is null, the screen draws nothing.
    val currentPosition = position
    val currentBox = box
    if (currentPosition == null || currentBox == null) return
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A virtual box is shown with an empty box number. The position count is the number of
        // excise stamp sets.
        HeaderSection(
            plu = currentPosition.article,
            name = currentPosition.name ?: "",
            boxNumber = if (currentBox.isVirtual) "" else currentBox.number,
            positionsInBox = exciseStampSets.size,
            scannedStamps = currentBox.scannedStamps,
            requiredStamps = currentBox.requiredStamps,
            isVirtual = currentBox.isVirtual
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        // Only excise positions show the stamp set list.
        if (isExciseSet) {
            ExciseStampSetsList(exciseStampSets = exciseStampSets)
        }
    }
}
