/*
 * Holds one shared drag-handle composable, the default dragHandle of UnaModalBottomSheet, which
 * draws the Material 3 handle in the theme's tertiary content colour and extra-large shape.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.ui.components.bottomSheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme

// Кэшированные лямбды для UnaModalBottomSheet
internal object ComposableSingletons_UnaModalBottomSheetKt {
    
    /**
     * Being a val in an object, every default use passes this same lambda instance across
     * recompositions.
     */
    val dragHandleLambda: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(
            color = UnaTheme.colors.contentTertiary,
            shape = UnaTheme.shapes.extraLarge
        )
    }
}
