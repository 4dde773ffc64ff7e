package app.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface StartTimeDao {

    void insert(List list);

    /**
     * Reads the start times of the given route ids for weekend (1) or weekdays (0) and the winter
     * table (1) or the usual one (0).
     */
    LiveData loadByIdsRange(int[] routeIds, int weekend, int winter);

}
