/*
 * Defines two screen identifiers, the document list and the document details. Each is a singleton
 * Screen with a fixed name string.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

/**
 * Экраны событий.
 */
public sealed class WriteOffScreen : Screen() {

    /**
     * Наименование экрана - Список документов
     */
    data object Documents : WriteOffScreen() {
        override val name: String = "OS_WRITE_OFF_DOCUMENTS"
    }

    /**
     * Наименование экрана - Карточка документа
     */
    data object DocumentDetails : WriteOffScreen() {
        override val name: String = "OS_WRITE_OFF_DOCUMENT_DETAILS"
    }
}
