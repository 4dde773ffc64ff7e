package app.database.dao;

import java.util.List;

public interface StationIntervalsDao {

    void insert(List list);

    /**
     * Synchronous lookup by interval id that returns a plain List, not LiveData.
     */
    List loadByIntervalId(int intervalId);

}
