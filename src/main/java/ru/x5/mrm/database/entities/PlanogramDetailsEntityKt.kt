/*
 * Holds the details table and column names as compile-time constants, so they can appear inside
 * Room annotations and query strings; @file:JvmName fixes the name of the Java class these
 * constants are reached through.
 */
@file:JvmName("PlanogramDetailsEntityKt")

package ru.x5.mrm.database.entities

const val PLANOGRAM_DETAILS_TABLE = "PlanogramDetailsEntity"

const val PLANOGRAM_DETAILS_ID = "id"
const val PLANOGRAM_DETAILS_PLANOGRAM_ID = "planogram_id"
const val PLANOGRAM_DETAILS_NAME = "name"
const val PLANOGRAM_DETAILS_TASK_UPDATED_AT = "task_updated_at"
const val PLANOGRAM_DETAILS_TASK_COMPLETED_AT = "task_completed_at"
const val PLANOGRAM_DETAILS_PLU_IN_COUNT = "plu_in_count"
const val PLANOGRAM_DETAILS_PLU_OUT_COUNT = "plu_out_count"
const val PLANOGRAM_DETAILS_FACING_IN_COUNT = "facing_in_count"
const val PLANOGRAM_DETAILS_FACING_OUT_COUNT = "facing_out_count"
const val PLANOGRAM_DETAILS_PLU_MOVED_COUNT = "plu_moved_count"
const val PLANOGRAM_DETAILS_FACING_MOVED_COUNT = "facing_moved_count"
const val PLANOGRAM_DETAILS_PLU_FACE_CHANGED_COUNT = "plu_face_changed_count"
/**
 * The constant's name says PLU facing, but its value is facing_face_changed_count, and the entity
 * binds facingFaceChangedCount to it.
 */
const val PLANOGRAM_DETAILS_PLU_FACING_FACE_CHANGED_COUNT = "facing_face_changed_count"
const val PLANOGRAM_DETAILS_ASSIGNEE_FIRST_NAME = "first_name"
const val PLANOGRAM_DETAILS_ASSIGNEE_LAST_NAME = "last_name"
const val PLANOGRAM_DETAILS_ASSIGNEE_MIDDLE_NAME = "middle_name"
