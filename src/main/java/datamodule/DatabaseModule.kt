package datamodule

/**
 * The Dagger module of the databases; its provide methods are written out in di/HostDatabaseProvider,
 * di/UserDatabaseProvider, di/DaoProvider and di/MultiProvider, which only keep the module.
 */
class DatabaseModule
