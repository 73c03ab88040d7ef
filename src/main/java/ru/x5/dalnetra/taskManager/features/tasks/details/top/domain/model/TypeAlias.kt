/*
 * Aliases String as the item PLU type and Float as the item stock type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

@Deprecated("")
typealias TopTaskItemPlu = String

@Deprecated("")
typealias TopTaskItemStock = Float
