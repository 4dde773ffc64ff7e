package app.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Station reads all return LiveData. Only insert returns nothing directly.
 */
public interface NameOfStationDao {

    void insert(List routes);

    LiveData loadByIds(int... routeIds);

    LiveData loadByName(String fromStationName);

    LiveData loadByTypeAndName(int routeId, String fromStationName);

    LiveData loadOnePerName();

    LiveData loadAllSorted();

}
