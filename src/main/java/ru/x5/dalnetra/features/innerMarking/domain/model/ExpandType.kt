/*
 * Gives each expand option the string it carries, read through type.
 */
package ru.x5.dalnetra.features.innerMarking.domain.model

@Deprecated("")
enum class ExpandType(
    val type: String?
) {
    CREATE_MARKDOWN_ALLOWED(CREATE_MARKDOWN_ALLOWED_TYPE),
    MARKDOWN(MARKDOWN_TYPE),
    MRP(MRP_TYPE),
    NONE(NONE_TYPE),
    /**
     * ALL is the only option whose type is null, so code reading type must handle null.
     */
    ALL(null)
}

private const val CREATE_MARKDOWN_ALLOWED_TYPE = "CREATE_MARKDOWN_ALLOWED"

private const val MARKDOWN_TYPE = "MARKDOWN"

private const val NONE_TYPE: String = ""

private const val MRP_TYPE = "MRP"
