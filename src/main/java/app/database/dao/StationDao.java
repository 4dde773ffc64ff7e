package app.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Station reads all return LiveData. loadById takes one station id.
 */
public interface StationDao {

    void insert(List stations);

    LiveData loadAllIds();

    LiveData loadAll();

    LiveData loadLatest();

    LiveData loadById(int stationId);

}
