/*
 * Holds one equipment task row along with the data of its equipment, and names the task table and
 * its columns. The constant names do not always match the property names, so queries should use
 * the constants.
 */
package ru.x5.mrm.database.entities

import java.time.LocalDateTime

class EquipmentTaskEntity(
    val id: String,
    val dtoId: String,
    val name: String,
    val subType: String,
    val deadline: LocalDateTime,
    val priority: Int,
    val typeDescription: String?,
    val fullDescription: String,
    val shortDescription: String,
    val state: String,
    val department: Int,
    val instruction: String?,
    val photo: String?,
    val status: Int,
    val assignedTo: Int,
    val dtoCategoryId: Int,
    val supplierName: String,
    val startDate: String,
    val endDate: String,
    val dtoName: String,
    val dtoType: String,
    val postAction: String
)

const val DB_EQUIPMENT_TASK_TABLE = "equipment_task_table"
const val DB_EQUIPMENT_TASK_ID = "id"
const val DB_EQUIPMENT_TASK_NAME = "name"
const val DB_EQUIPMENT_TASK_DEADLINE = "deadline"
const val DB_EQUIPMENT_TASK_PRIORITY = "priority"
const val DB_EQUIPMENT_TASK_TASK_DESCRIPTION = "task_description"
const val DB_EQUIPMENT_TASK_FULL_DESCRIPTION = "full_description"
const val DB_EQUIPMENT_TASK_SHORT_DESCRIPTION = "short_description"
/**
 * The constant for state holds "type", while "state" is the column of the status constant below,
 * so a property name does not give its column.
 */
const val DB_EQUIPMENT_TASK_STATE = "type"
const val DB_EQUIPMENT_TASK_DEPARTMENT = "department"
const val DB_EQUIPMENT_TASK_PHOTO = "photo"
/**
 * The status column is named "state", not "status".
 */
const val DB_EQUIPMENT_TASK_STATUS_DTO = "state"
const val DB_EQUIPMENT_TASK_ASSIGNED_TO = "assigned_to"
const val DB_EQUIPMENT_TASK_DTO_CATEGORY = "dto_category"
const val DB_EQUIPMENT_TASK_DTO_SUPPLIER_NAME = "supplier_name"
const val DB_EQUIPMENT_TASK_DTO_START_DATE = "start_date"
const val DB_EQUIPMENT_TASK_DTO_END_DATE = "end_date"
const val DB_EQUIPMENT_TASK_DTO_NAME = "dto_name"
const val DB_EQUIPMENT_TASK_DTO_TYPE = "dto_type"
const val DB_EQUIPMENT_TASK_DTO_POST_ACTION = "post_action"
/**
 * The task's own key is "id", and the equipment's key is stored separately in "dto_id".
 */
const val DB_EQUIPMENT_TASK_DTO_ID = "dto_id"
const val DB_EQUIPMENT_TASK_SUB_TYPE = "sub_type"
const val DB_EQUIPMENT_TASK_INSTRUCTION = "instruction"
