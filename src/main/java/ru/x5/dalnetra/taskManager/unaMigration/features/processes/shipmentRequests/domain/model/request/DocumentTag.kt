/*
 * Lists document tags and turns a text code into one, ignoring letter case, so "alcohol" gives
 * ALCOHOL.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request

@Deprecated("")
enum class DocumentTag {
    MARKABLE,
    ALCOHOL;

    companion object{
        fun of(code: String?): DocumentTag? {
            if (code == null) return null
            for (i in entries) {
                if (code.uppercase() == i.name.uppercase()) {
                    return i
                }
            }
            // A code matching no tag yields null, the same as a null code.
            return null
        }
    }
}
