/*
 * Binds one DaoStatement to the given database in the constructor, and both fields are final, so a
 * LangDao always works against that one database.
 */
package com.solmevel.palavras_cruzadas_diretas.database;


/** Access to lang_v1; delegate stores the LangPreference row. */
public final class LangDao {
    public final GameStateDatabase_Impl database;
    public final DaoStatement delegate;

    public LangDao(GameStateDatabase_Impl database) {
        this.database = database;
        this.delegate = new DaoStatement(database, 1);
    }
}
