package ru.x5.mrm.database.entities

import androidx.room.DatabaseView

/**
 * The arrival positions as packages of no parent, each under its id as itemId, as AlcoholPackageDao
 * reads a position with its packages.
 */
@DatabaseView(
    viewName = "packages",
    value = "SELECT *, '' AS parentId, id AS itemId FROM arrival_position"
)
class PackagesView(val id: String, val parentId: String, val itemId: String)
