package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.model.UiVerifyPriceDocument

// Preview content: sample document cards, the last one without a worker name.
@OptIn(ExperimentalLayoutApi::class)
internal val `lambda$-1802655773`: @Composable FlowColumnScope.() -> Unit = {
    PriceTagDocumentCard(
        UiVerifyPriceDocument(
            "103",
            51,
            "18.06.2026 12:34",
            "Константинопольский Б. В.",
            null
        ),
        {}
    )
    PriceTagDocumentCard(
        UiVerifyPriceDocument(
            "104",
            52,
            "19.06.2026 12:34",
            "Константинопольский Б. В.",
            null
        ),
        {}
    )
    PriceTagDocumentCard(
        UiVerifyPriceDocument(
            "103",
            53,
            "20.06.2026 12:34",
            null,
            null
        ),
        {}
    )
}
