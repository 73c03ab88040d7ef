/*
 * Holds one attachment's id, name, path, url and type string, with equality and hashing based on
 * content rather than identity.
 */
package ru.x5.dalnetra.aura.common.features.attachment.domain.model

@Deprecated("")
class Attachment(
    val id: Int,
    val name: String,
    val path: String,
    val url: String,
    val type: String
) {
    /**
     * Instances are equal when name, path, url and type all match; id is never compared, so two
     * objects differing only in id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attachment) return false

        if (name != other.name) return false
        if (path != other.path) return false
        if (url != other.url) return false
        if (type != other.type) return false
        return true
    }
    /**
     * Uses the same four fields as equals, excluding id, so equal instances always share a hash
     * code.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
