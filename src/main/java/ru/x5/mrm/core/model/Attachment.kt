/*
 * Holds one attachment's name, location and type. Equality and hashing use name, path, url and
 * type but ignore id, so two records that differ only in id compare equal.
 */
package ru.x5.mrm.core.model

class Attachment(
    val id: Int,
    val name: String,
    val path: String,
    val url: String,
    val type: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attachment) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (url != other.url) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
