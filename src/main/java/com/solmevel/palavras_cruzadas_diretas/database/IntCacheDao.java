/*
 * Bare holder of a database and a DaoStatement, both set from outside.
 */
package com.solmevel.palavras_cruzadas_diretas.database;


/** Access to int_cache_v1 (key/value pairs). */
public final class IntCacheDao {
    public GameStateDatabase_Impl database;
    public DaoStatement adapter;
}
