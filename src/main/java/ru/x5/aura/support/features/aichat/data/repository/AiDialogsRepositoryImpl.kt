/*
 * Serves the AI chat dialog list. Single-dialog calls and last-opened records go straight through
 * to the API and local storage, while a paged list and a pinned list are kept in memory. The pager
 * requests pages of 30, maps them to domain dialogs, drops untitled ones and gathers them in an
 * insertion-ordered set that it reads back as its current data. Title changes and removals patch
 * the pinned flow and that set, then push the set back to the pager so getDataFlow collectors see
 * the change. refresh reloads the first page and then the pinned list.
 */
package ru.x5.aura.support.features.aichat.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.x5.aura.support.features.aichat.data.api.AiDialogsApi
import ru.x5.aura.support.features.aichat.data.mapper.toDomain
import ru.x5.aura.support.features.aichat.data.mapper.toModel
import ru.x5.aura.support.features.aichat.data.model.DialogResponse
import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.model.DialogsPage
import ru.x5.aura.support.features.aichat.domain.model.LastOpenedDialogInfoModel
import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorage
import unnamed.toDomain

class AiDialogsRepositoryImpl(
    private val api: AiDialogsApi,
    private val storage: AiChatStorage
) : AiDialogsRepository {
    /**
     * Changed only by the explicit save and reset calls below; nothing else in this class reads or
     * sets it.
     */
    private var activeOrNewDialogOpened : Boolean = false
    /**
     * Holds the total last reported by the API; it is reset to 0 when a load is triggered from
     * remote.
     */
    private var limit = 0
    /**
     * Keeps dialogs in load order, and a dialog equal to one already held is not added twice.
     */
    private val dialogsSet: LinkedHashSet<Dialog> = linkedSetOf()
    private fun getDialogs() = dialogsSet.toList()
    private val pinnedDialogsState = MutableStateFlow<List<Dialog>>(emptyList())

    override suspend fun setLastDialogOpenedAt(value: LastOpenedDialogInfoModel) {
        storage.setLastDialogOpenedAt(value.toDomain())
    }

    override suspend fun getLastDialogOpenedAt(): LastOpenedDialogInfoModel? = storage.getLastDialogOpenedAt()?.toModel()

    override suspend fun removeDialogOpenRecordFromCache(dialogId: String) {
        storage.removeDialogRecord(dialogId)
    }

    override suspend fun loadDialogs(page: Int, pageSize: Int): DialogsPage? = api.loadDialogs(page, pageSize).toDomain()

    override suspend fun createDialog(agentId: String): Dialog? = api.createDialog(agentId)?.toDomain()

    override suspend fun getDialog(dialogId: String): Dialog? = api.getDialog(dialogId)?.toDomain()

    override suspend fun changeDialogTitle(dialogId: String, newTitle: String) {
        // A null mapped result removes the old entry without a replacement. A non-null one is
        // appended at the end, so the renamed dialog moves to the last position in both lists.
        val updatedDialog = api.changeDialogTitle(dialogId, newTitle).toDomain()
        val pinnedDialogs = pinnedDialogsState.value.toMutableList()
        val pinDialogToUpdate = pinnedDialogsState.value.firstOrNull { it.id == dialogId }
        if (pinDialogToUpdate != null) {
            pinnedDialogs.remove(pinDialogToUpdate)
            if (updatedDialog != null) {
                pinnedDialogs.add(updatedDialog)
            }
            pinnedDialogsState.emit(pinnedDialogs)
        }
        val dialogToUpdate = dialogsSet.firstOrNull { it.id == dialogId }
        if (dialogToUpdate != null) {
            dialogsSet.remove(dialogToUpdate)
            if (updatedDialog != null) {
                dialogsSet.add(updatedDialog)
            }
        }
        // Runs even when no cached dialog matched, re-emitting the unchanged set.
        pager.updateWithCurrentData(getDialogs())
    }

    override suspend fun removeDialog(dialogId: String) {
        // The API call comes first, so if it throws, the local lists stay as they were.
        api.removeDialog(dialogId)
        val pinnedDialogs = pinnedDialogsState.value.toMutableList()
        val pinDialogToUpdate = pinnedDialogsState.value.firstOrNull { it.id == dialogId }
        if (pinDialogToUpdate != null) {
            pinnedDialogs.remove(pinDialogToUpdate)
            pinnedDialogsState.emit(pinnedDialogs)
        }
        val dialogToRemove = dialogsSet.firstOrNull { it.id == dialogId }
        if (dialogToRemove != null) {
            dialogsSet.remove(dialogToRemove)
        }
        pager.updateWithCurrentData(getDialogs())
    }

    /**
     * The lambdas are, in order: the page loader, the response-to-dialog mapper, the merge into
     * dialogsSet and the supplier of current data.
     */
    private val pager = PagePager<DialogResponse, Dialog, Dialog, Unit>(
        { _, key, isTriggeredFromRemote, _ ->
            when(isTriggeredFromRemote) {
                true -> {
                    // A remote-triggered load starts over, so the cached dialogs and total are
                    // dropped before fetching.
                    dialogsSet.clear()
                    limit = 0
                }
                false -> { }
            }
            // the API pages are 1-based, the pager keys are 0-based
            val nextPage = key + 1
            val response = api.loadDialogs(nextPage, DEFAULT_LIMIT)
            // With a total of 75, key 0 requests page 1 and gives next key 1 (75 > 30), key 1
            // requests page 2 and gives 2 (75 > 60), and key 2 requests page 3 and gives no next
            // key (75 is not above 90).
            limit = response.meta?.pagination?.total ?: 0
            // A next key is produced only while the reported total exceeds the dialogs covered by
            // the pages loaded so far; a missing total (stored as 0) ends appending. A previous key exists
            // for every page after key 0.
            Page(
                nextPage.takeIf { limit > nextPage * DEFAULT_LIMIT },
                (key - 1).takeIf { key > 0 },
                response.response ?: emptyList()
            )
        },
        { input, _ ->
            input.map { it.toDomain() }
        },
        { items, isFirstPage ->
            val filteredResponse = items.filter { it?.title?.isNotEmpty() == true }.filterNotNull()
            // Only dialogs that are non-null with a non-empty title are kept. A first page
            // replaces the set, and later pages add to it.
            if (isFirstPage) {
                dialogsSet.clear()
                dialogsSet.addAll(filteredResponse)
            } else {
                dialogsSet.addAll(filteredResponse)
            }
        },
        { _ ->
            getDialogs()
        }
    )

    override fun getDataFlow(): StateFlow<PagingState<Dialog>> = pager.flow

    override suspend fun fetchDialogs() {
        pager.append(DEFAULT_LIMIT, Unit)
    }

    override suspend fun refresh() {
        // The pinned list is reloaded only after the pager refresh returns.
        pager.refresh(DEFAULT_LIMIT, Unit)
        loadPinDialogs()
    }

    /**
     * A missing response emits an empty pinned list instead of keeping the old one.
     */
    override suspend fun loadPinDialogs() = pinnedDialogsState.emit((api.loadPinDialogs().response ?: emptyList()).map { it.toDomain() })

    override fun getPinDialogsFlow(): Flow<List<Dialog>> = pinnedDialogsState

    /**
     * The pinned list is reloaded whether or not the toggle returned a dialog. Mapping happens
     * afterwards, so a null result still triggers the reload.
     */
    override suspend fun togglePinDialog(dialogId: String): Dialog? = api.togglePinDialog(dialogId).also {
        loadPinDialogs()
    }?.toDomain()

    override fun resetActiveOrNewDialogOpened() {
        activeOrNewDialogOpened = false
    }

    override fun saveActiveOrNewDialogOpened() {
        activeOrNewDialogOpened = true
    }

    override fun getActiveOrNewDialogOpened(): Boolean = activeOrNewDialogOpened

    companion object {
        /**
         * Used both as the requested page size and in the next-key arithmetic.
         */
        private const val DEFAULT_LIMIT = 30
    }
}
