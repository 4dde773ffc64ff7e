/*
 * Declares a read of one Setting and a bulk list insert.
 */
package app.database.dao;

import transit.schedule.Setting;

import java.util.List;

public interface SettingsDao {

    Setting getSettings();

    void insert(List list);

}
