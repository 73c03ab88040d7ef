/*
 * Document tags, looked up from text codes without regard to letter case.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request

enum class DocumentTag {
    MARKABLE,
    ALCOHOL;

    companion object {
        fun of(code: String?): DocumentTag? {
            // A null or unmatched code yields null.
            return entries.find { code?.uppercase() == it.name.uppercase() }
        }
    }
}
