package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme

// Preview composables for each position type, each wrapped in the app theme.

@Composable
private fun PositionFootersForManualCountPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForAlcoholPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForAlcoholSetPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForInternalMarkingBlackCaviarPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForReadyFoodMarkingPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForExternalMarkingPreview() {
	AppTheme {
	}
}
