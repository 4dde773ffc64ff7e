/*
 * Declares a bulk list insert and a LiveData read through loadAll.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface TaxiDao {

    void insert(List list);

    LiveData loadAll();

}
