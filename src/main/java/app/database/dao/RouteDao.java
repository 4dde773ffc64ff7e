package app.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Route reads all return LiveData. loadById takes one route id.
 */
public interface RouteDao {

    void insert(List stations);

    LiveData loadAllIds();

    LiveData loadAll();

    LiveData loadLatest();

    LiveData loadById(int routeId);

}
