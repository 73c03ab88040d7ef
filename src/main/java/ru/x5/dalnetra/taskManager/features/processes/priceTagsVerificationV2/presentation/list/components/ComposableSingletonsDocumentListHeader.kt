package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

// Preview content: a header with the default second argument and one with it set explicitly.
@OptIn(ExperimentalLayoutApi::class)
internal val `lambda$1238693923`: @Composable FlowColumnScope.() -> Unit = {
    DocumentListHeader(4)
    DocumentListHeader(1, true)
}
