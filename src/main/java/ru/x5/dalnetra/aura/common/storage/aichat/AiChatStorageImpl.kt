/*
 * Keeps AI chat state in one SuspendSettings store. The flag and drafts are stored as plain
 * values, and the last-opened dialog record is held as a single JSON string. removeDialogRecord
 * reads that record back before deleting it. clear wipes every key in the store, drafts included.
 */
package ru.x5.dalnetra.aura.common.storage.aichat

import com.russhwolf.settings.coroutines.SuspendSettings
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import ru.x5.dalnetra.aura.common.storage.aichat.models.LastOpenedDialogInfo

internal class AiChatStorageImpl(
    private val settings: SuspendSettings
) : AiChatStorage {

    /**
     * An absent key yields true, so a new or cleared store reports a first open.
     */
    override suspend fun getFirstOpen(): Boolean =
        settings.getBoolean(KEY_FIRST_OPEN, true)

    override suspend fun setFirstOpen(value: Boolean) {
        settings.putBoolean(KEY_FIRST_OPEN, value)
    }

    override suspend fun setLastDialogOpenedAt(value: LastOpenedDialogInfo) {
        settings.putString(
            LAST_DIALOG_OPENED_AT,
            Json.encodeToJsonElement(value).toString()
        )
    }

    override suspend fun removeDialogRecord(dialogId: String) {
        // Removes only when the stored record has this dialogId; with no record the comparison is
        // null and nothing is removed.
        if (getLastDialogOpenedAt()?.dialogId == dialogId) settings.remove(LAST_DIALOG_OPENED_AT)
    }

    override suspend fun getLastDialogOpenedAt(): LastOpenedDialogInfo? {
        // An absent key returns null; a stored string that is not valid JSON for the model makes
        // decodeFromString throw.
        return settings.getStringOrNull(LAST_DIALOG_OPENED_AT)?.let { data ->
            Json.decodeFromString<LastOpenedDialogInfo>(data)
        }
    }

    /**
     * Каждый черновик хранится под своим ключом [DRAFT_PREFIX] + dialogId
     */
    override suspend fun saveDraft(dialogId: String, text: String) =
        settings.putString("$DRAFT_PREFIX$dialogId", text)

    /**
     * For example, dialogId "42" reads the key DRAFT_42.
     */
    override suspend fun getDraft(dialogId: String): String? =
        settings.getStringOrNull("$DRAFT_PREFIX$dialogId")

    override suspend fun deleteDraft(dialogId: String) {
        settings.remove("$DRAFT_PREFIX$dialogId")
    }

    override suspend fun clear() {
        settings.clear()
    }
}
