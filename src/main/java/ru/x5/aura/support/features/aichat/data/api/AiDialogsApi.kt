/*
 * Declares suspending calls that manage dialogs: fetching, creating and removing one by id, paging
 * the list, loading pinned ones, toggling a pin and renaming.
 */
package ru.x5.aura.support.features.aichat.data.api

import ru.x5.aura.support.features.aichat.data.model.DialogResponse
import ru.x5.aura.support.features.aichat.data.model.DialogsApiModel

interface AiDialogsApi {
    /**
     * getDialog, createDialog and togglePinDialog return nullable responses, unlike
     * changeDialogTitle and both list calls.
     */
    suspend fun getDialog(
        dialogId: String
    ): DialogResponse?

    suspend fun createDialog(
        agentId: String
    ): DialogResponse?

    suspend fun removeDialog(
        dialogId: String
    )

    suspend fun loadDialogs(
        page: Int,
        pageSize: Int
    ): DialogsApiModel

    suspend fun loadPinDialogs(): DialogsApiModel

    suspend fun togglePinDialog(dialogId: String): DialogResponse?

    suspend fun changeDialogTitle(
        dialogId: String,
        newTitle: String
    ): DialogResponse
}
