package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle.LegacyToggle

// Preview content: a setting item with a sample title, text and an inactive toggle
private val settingItemPreviewContent: @Composable FlowColumnScope.() -> Unit = {
    SettingItem(
        "Заголовок",
        "Текст",
        false,
        false,
        togglePreviewContent
    )
}

/**
 * Toggle slot for the preview item above. Its click handler is empty, so tapping it in a preview
 * does nothing.
 */
private val togglePreviewContent: @Composable () -> Unit = {
    LegacyToggle(
        isPersisted = false,
        onClick = {

        }
    )
}
