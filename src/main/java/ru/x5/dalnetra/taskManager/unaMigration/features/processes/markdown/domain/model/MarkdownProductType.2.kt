package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

/**
 * Kept private, so these keys can only be read from within this file.
 */
@Deprecated("")
private const val AFFORDANCE_ALCOHOL_BOX = "alcohol-box"

@Deprecated("")
private const val AFFORDANCE_ALCOHOL_STAMP = "alcohol-stamp"

@Deprecated("")
private const val AFFORDANCE_MARKDOWN_CIS = "markdown-cis"

@Deprecated("")
private const val AFFORDANCE_MARKDOWN_WITHOUT_DATAMATRIX_ENABLED = "markdown-without-datamatrix-enabled"
