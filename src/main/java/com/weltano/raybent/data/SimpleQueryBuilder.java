package com.weltano.raybent.data;

public abstract class SimpleQueryBuilder {

	/**
	 * Runs the built query on the given database and returns its result.
	 */
	public Database.Result doOn(Database db){
		// doOn always goes through query, while runOn is left to the subclass and may execute
		// statements instead.
		return db.query(getQuery());
	}

	
	public abstract Database.Result runOn(Database db);
	public abstract String getQuery();
}
