/*
 * Declares the dialog list contract: a paged Flow of dialogs with refresh and fetch triggers,
 * direct page loading, and pinned dialogs as a separate Flow. It also covers create, pin, remove
 * and rename operations and last-opened records per dialog.
 */
package ru.x5.aura.support.features.aichat.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.model.DialogsPage
import ru.x5.aura.support.features.aichat.domain.model.LastOpenedDialogInfoModel
import ru.x5.dalnetra.aura.common.pagination.base.PagingState

interface AiDialogsRepository {

    fun getDataFlow(): Flow<PagingState<Dialog>>

    suspend fun refresh()

    suspend fun loadDialogs(
        page: Int,
        pageSize: Int
    ): DialogsPage?

    suspend fun loadPinDialogs()

    suspend fun createDialog(
        agentId: String
    ): Dialog?

    suspend fun togglePinDialog(
        dialogId: String
    ): Dialog?

    suspend fun removeDialog(dialogId: String)

    suspend fun changeDialogTitle(
        dialogId: String, newTitle: String
    )

    fun getPinDialogsFlow(): Flow<List<Dialog>>

    /**
     * Saving, reading and resetting the active-or-new-dialog flag are all synchronous and work on
     * a single Boolean.
     */
    fun saveActiveOrNewDialogOpened()

    fun getActiveOrNewDialogOpened(): Boolean

    fun resetActiveOrNewDialogOpened()


    suspend fun fetchDialogs()

    suspend fun getDialog(dialogId: String): Dialog?

    suspend fun getLastDialogOpenedAt(): LastOpenedDialogInfoModel?

    suspend fun setLastDialogOpenedAt(
        value: LastOpenedDialogInfoModel
    )

    suspend fun removeDialogOpenRecordFromCache(dialogId: String)
}
