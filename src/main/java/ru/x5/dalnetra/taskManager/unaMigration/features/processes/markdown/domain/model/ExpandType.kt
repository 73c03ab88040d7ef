/*
 * Pairs each expand option with a type string, declared below as private constants.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

@Deprecated("")
enum class ExpandType(val type: String?) {
    CREATE_MARKDOWN_ALLOWED(CREATE_MARKDOWN_ALLOWED_TYPE),
    MARKDOWN(MARKDOWN_TYPE),
    MRP(MRP_TYPE),
    NONE(NONE_TYPE),
    /**
     * ALL is the only entry whose type is null.
     */
    ALL(null)
}

private const val CREATE_MARKDOWN_ALLOWED_TYPE = "CREATE_MARKDOWN_ALLOWED"
private const val MARKDOWN_TYPE = "MARKDOWN"
private const val MRP_TYPE = "MRP"
private const val NONE_TYPE = ""
