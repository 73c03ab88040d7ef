/*
 * Renders a themed modal bottom sheet whose dismissal and back-press behaviour come from a
 * BottomSheetComponent. The composable remembers a coroutine scope and a sheet state, builds a
 * back callback tied to the sheet's visibility, and passes the state, theme colours, title, insets
 * and content to UnaModalBottomSheet.
 */
package ru.x5.una.kmp.core.base.presentation.component.bottomsheet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.AnnotatedString
import com.arkivanov.essenty.backhandler.BackCallback
import kotlinx.coroutines.launch
import ru.x5.una.kmp.ui.components.bottomSheet.UnaModalBottomSheet
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Default UNA implementation of a modal bottom sheet.
 *
 * @param component Bottom sheet component that controls behaviour and dismissal
 * @param title Optional sheet title
 * @param contentWindowInsets Insets used for the content region
 * @param content Sheet content
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultBottomSheetContent(
    component: BottomSheetComponent,
    title: AnnotatedString? = null,
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    content: @Composable BoxScope.() -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Passing false lets the sheet rest in a partially expanded position as well as fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // The callback is enabled only while the sheet is visible.
    BackCallback(sheetState.isVisible) {
        // hide() suspends while the sheet animates away, so it is launched in the remembered
        // scope.
        scope.launch { sheetState.hide() }
    }

    // Every dismiss request from the sheet is forwarded to the component's onDismissed.
    UnaModalBottomSheet(
        onDismissRequest = component::onDismissed,
        sheetState = sheetState,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = component.shouldDismissOnBackPress),
        containerColor = UnaTheme.colors.surface,
        contentColor = UnaTheme.colors.contentPrimary,
        scrimColor = UnaTheme.colors.scrim,
        contentWindowInsets = contentWindowInsets,
        title = title,
        content = content,
    )
}
