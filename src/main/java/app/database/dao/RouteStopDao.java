package app.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface RouteStopDao {

    void insert(List list);

    /**
     * Reads a window of rows for the given route ids, bounded by offset and limit.
     */
    LiveData loadByIdsRange(int[] routeIds, int offset, int limit);

}
