/*
 * Declares storage for schedule records: listing all ListingStamp values, inserting a
 * ListingNumberEntity, updating a status by date, and finding one by date.
 */
package app.obdatia.dao;

import java.time.LocalDateTime;
import java.util.List;

import app.obdatia.model.ListingNumberEntity;
import app.obdatia.model.ListingStamp;

public interface ScheduleDao {
    List<ListingStamp> getAll();

    long insert(ListingNumberEntity numberEntity);

    void updateStatus(String status, LocalDateTime date);

    ListingStamp findByDate(LocalDateTime date);
}
