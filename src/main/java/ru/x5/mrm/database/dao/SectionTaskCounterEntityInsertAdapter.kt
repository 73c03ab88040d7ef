/*
 * Binds a SectionTaskCounterEntity's id and its in-progress, overdue and completed counts to an
 * INSERT OR REPLACE on section_task_counters, so inserting an id that already exists overwrites
 * that row.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.SectionTaskCounterEntity

internal class SectionTaskCounterEntityInsertAdapter() : EntityInsertAdapter<SectionTaskCounterEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `section_task_counters` (`id`,`in_progress`,`overdue`,`completed`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: SectionTaskCounterEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.inProgress.toLong())
    statement.bindLong(3, entity.overdue.toLong())
    statement.bindLong(4, entity.completed.toLong())
  }
}
