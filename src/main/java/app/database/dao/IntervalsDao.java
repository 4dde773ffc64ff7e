package app.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Interval rows. Only getListById returns a plain List; loadWithStationsByIds returns LiveData.
 */
public interface IntervalsDao {

    void insert(List list);

    List getListById(int routeId);

    LiveData loadWithStationsByIds(int... routeIds);

}
