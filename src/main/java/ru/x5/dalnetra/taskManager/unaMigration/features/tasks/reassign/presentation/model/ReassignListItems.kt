/*
 * Marker interface with no members, letting different reassign list entries share one list type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.model

interface ReassignListItems
