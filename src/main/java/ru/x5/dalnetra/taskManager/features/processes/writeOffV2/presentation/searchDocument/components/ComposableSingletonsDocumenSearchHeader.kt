/*
 * Holds one stored composable lambda that draws two DocumentSearchHeader instances with fixed
 * counts and empty close handlers, showing the header with none and with some written documents.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsDocumenSearchHeader {
    /**
     * The FlowColumnScope receiver means this lambda can only be invoked inside a FlowColumn
     * content block.
     */
    val documentSearchHeaderPreview: @Composable FlowColumnScope.() -> Unit =
        {
            DocumentSearchHeader(
                documentFound = 4,
                writedDocuments = 0,
                onClose = { },
            )

            DocumentSearchHeader(
                documentFound = 2,
                writedDocuments = 1,
                onClose = { },
            )
        }
}
