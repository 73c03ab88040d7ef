/*
 * Writes one aggregated statistics record into statistic_aggregated_table as a single INSERT OR
 * REPLACE row. The record holds two embedded parts: a check-expiration part that always fills
 * columns 2 to 9, and a price-tag part that fills columns 10 to 15 or leaves them NULL when it is
 * absent.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.StatisticAggregatedEntity

class StatisticAggregatedInsertAdapter : EntityInsertAdapter<StatisticAggregatedEntity>() {
    override fun createQuery(): String {
        // The column order fixes placeholder indexes 1 to 15 used in bind, so adding or moving a
        // column means changing both places together. OR REPLACE makes a row with the same id be
        // overwritten instead of failing.
        return "INSERT OR REPLACE INTO `statistic_aggregated_table` (`id`,`processed`,`markdown`,`markdown_processed`,`write_off`,`write_off_processed`,`toProcess`,`stack_created`,`deleted`,`correct_total`,`correct_done`,`wrong_total`,`wrong_done`,`replaced_total`,`replaced_done`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: StatisticAggregatedEntity
    ) {
        statement.bindLong(1, entity.id.toLong())
        // The check-expiration part is read without a null check, so columns 2 to 9 always receive
        // values.
        val statisticCheckExpirationEntity = entity.checkExpirationEntity
        statement.bindLong(2, statisticCheckExpirationEntity.processed.toLong()) // statistic_aggregated_table field
        statement.bindLong(3, statisticCheckExpirationEntity.markdown.toLong()) // statistic_aggregated_table field
        statement.bindLong(4, statisticCheckExpirationEntity.markdownProcessed.toLong()) // statistic_aggregated_table field
        statement.bindLong(5, statisticCheckExpirationEntity.writeOff.toLong()) // statistic_aggregated_table field
        statement.bindLong(6, statisticCheckExpirationEntity.writeOffProcessed.toLong()) // statistic_aggregated_table field
        statement.bindLong(7, statisticCheckExpirationEntity.toProcess.toLong()) // statistic_aggregated_table field
        statement.bindLong(8, statisticCheckExpirationEntity.stackCreated.toLong()) // statistic_aggregated_table field
        statement.bindLong(9, statisticCheckExpirationEntity.deleted.toLong()) // statistic_aggregated_table field

        val priceTagsEntity = entity.priceTagsEntity
        // When the price-tag part is present, its six counters go to indexes 10 to 15 in the same
        // order as the column list.
        if (priceTagsEntity != null) {
            statement.bindLong(10, priceTagsEntity.correctTotal.toLong())
            statement.bindLong(11, priceTagsEntity.correctDone.toLong())
            statement.bindLong(12, priceTagsEntity.wrongTotal.toLong())
            statement.bindLong(13, priceTagsEntity.wrongDone.toLong())
            statement.bindLong(14, priceTagsEntity.replacedTotal.toLong())
            statement.bindLong(15, priceTagsEntity.replacedDone.toLong())
        } else {
            // The range is inclusive, so six NULLs are bound at 10, 11, 12, 13, 14 and 15; binding
            // them explicitly keeps any value bound earlier on a reused statement out of this row.
            for (i in 10..15) {
                statement.bindNull(i)
            }
        }
    }
}
