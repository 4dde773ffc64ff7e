package app.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Route-station rows. Only getListById returns a plain List; loadByIds2 returns LiveData.
 */
public interface RouteStationDao {

    void insert(List list);

    List getListById(int stationId);

    LiveData loadByIds2(int... routeIds);

}
