/*
 * Declares reads, inserts and deletes of FavouriteEntity records: a page sized by a count, all
 * records, or one found by a string key.
 */
package app.obdatia.dao;

import java.util.List;

import app.obdatia.model.FavouriteEntity;

public interface CalculationDataDao {
    List<FavouriteEntity> getPage(int favouritesPerPage);

    List<FavouriteEntity> getAll();

    long insert(FavouriteEntity entity);

    void deleteAll();

    void deleteByName(String favouritesId);

    FavouriteEntity findByName(String favouritesId);
}
