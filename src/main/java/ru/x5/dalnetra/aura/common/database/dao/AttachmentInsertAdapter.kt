/*
 * Binds an AttachmentEntity into an INSERT OR REPLACE on attachment.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity

@Suppress("CanBeParameter", "RedundantVisibilityModifier")
public class AttachmentInsertAdapter : EntityInsertAdapter<AttachmentEntity>() {
  /**
   * nullif turns an id of 0 into NULL, so SQLite assigns a fresh id. A nonzero id, such as 7,
   * replaces the existing row 7.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `attachment` (`id`,`url`,`name`,`parent_id`,`mime_type`) VALUES (nullif(?, 0),?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.url)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.parentId)
    statement.bindText(5, entity.mimeType)
  }
}
