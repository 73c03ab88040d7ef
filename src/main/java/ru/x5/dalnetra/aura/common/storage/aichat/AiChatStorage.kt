/*
 * Declares the suspending storage contract for AI chat state: a first-open flag, a record of the
 * last opened dialog, one text draft per dialog id, and a wipe of everything.
 */
package ru.x5.dalnetra.aura.common.storage.aichat

import ru.x5.dalnetra.aura.common.storage.aichat.models.LastOpenedDialogInfo

internal const val KEY_FIRST_OPEN = "FIRST_OPEN"
internal const val LAST_DIALOG_OPENED_AT = "LAST_DIALOG_OPENED_AT"

/**
 * Joined with a dialog id to build each draft key, so draft keys never clash with the two fixed
 * keys above.
 */
internal const val DRAFT_PREFIX = "DRAFT_"

interface AiChatStorage {

    suspend fun getFirstOpen(): Boolean
    suspend fun setFirstOpen(value: Boolean)

    suspend fun setLastDialogOpenedAt(value: LastOpenedDialogInfo)
    suspend fun removeDialogRecord(dialogId: String)
    suspend fun getLastDialogOpenedAt(): LastOpenedDialogInfo?

    suspend fun saveDraft(dialogId: String, text: String)
    suspend fun getDraft(dialogId: String): String?
    suspend fun deleteDraft(dialogId: String)

    suspend fun clear()
}
